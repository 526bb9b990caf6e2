/*
 * Dispatches clicks by view id to the betting fragment: the more-betting button opens the number
 * picker, payment submits the bet, clear empties the selection and the multi button shows
 * numberPickerView; other ids do nothing.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.view.View;

import com.mivaro.tv.lotteryticket.R;

final class FootballButtonClickListener
  implements View.OnClickListener
{
  final FootballBettingFragment fragment;

  FootballButtonClickListener(FootballBettingFragment footballBettingFragment)
  {
    this.fragment = footballBettingFragment;
  }

  @Override
  public final void onClick(View view)
  {
    switch (view.getId())
    {
    default:
      return;
    case R.id.betting_more_bt:
      // The flags choose the argument: animationStarted set gives openNumberPicker(false),
      // resultReady alone gives true, and both unset opens nothing.
      if ((this.fragment.resultReady) && (this.fragment.animationStarted))
      {
        this.fragment.openNumberPicker(false);
      }
      else if ((this.fragment.resultReady) && (!this.fragment.animationStarted))
      {
        this.fragment.openNumberPicker(true);
      }
      else if ((!this.fragment.resultReady) && (this.fragment.animationStarted))
      {
        this.fragment.openNumberPicker(false);
      }
      // Both flags reset after every press, so the next press depends on handlers setting them
      // again.
      this.fragment.resultReady = false;
      this.fragment.animationStarted = false;
      break;
    case R.id.football_payment:
      this.fragment.submitBet();
      break;
    case R.id.football_clear:
      this.fragment.clearSelection();
      break;
    case R.id.multi_btn:
      this.fragment.numberPickerView.show();
    }
  }
}

/*
 * Restyles moreBettingButton on focus changes, using the focus text colour and no background while
 * focused, and the other title colour and football button background otherwise; it always styles
 * that button, not the view passed in.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.view.View;

import com.mivaro.tv.lotteryticket.R;

final class FirstButtonFocusListener
  implements View.OnFocusChangeListener
{
  final FootballBettingFragment fragment;

  FirstButtonFocusListener(FootballBettingFragment footballBettingFragment)
  {
    this.fragment = footballBettingFragment;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus)
  {
    if (hasFocus)
    {
      this.fragment.moreBettingButton.setTextColor(this.fragment.homeActivity.getResources().getColor(R.color.football_title_focus));
      // A resource id of 0 removes the background drawable.
      this.fragment.moreBettingButton.setBackgroundResource(0);
    }
    else
    {
      this.fragment.moreBettingButton.setTextColor(this.fragment.homeActivity.getResources().getColor(R.color.football_other_title));
      this.fragment.moreBettingButton.setBackgroundResource(R.drawable.football_btn_bg);
    }
  }
}

/*
 * Restyles multiButton on focus changes, removing its background and using the focus text colour
 * while focused; on focus loss it restores the football button background and the other title
 * colour, whatever view is passed in.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.view.View;

import com.mivaro.tv.lotteryticket.R;

final class SecondButtonFocusListener
  implements View.OnFocusChangeListener
{
  final FootballBettingFragment fragment;

  SecondButtonFocusListener(FootballBettingFragment footballBettingFragment)
  {
    this.fragment = footballBettingFragment;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus)
  {
    if (hasFocus)
    {
      this.fragment.multiButton.setBackgroundResource(0);
      this.fragment.multiButton.setTextColor(this.fragment.homeActivity.getResources().getColor(R.color.football_title_focus));
    }
    else
    {
      this.fragment.multiButton.setBackgroundResource(R.drawable.football_btn_bg);
      this.fragment.multiButton.setTextColor(this.fragment.homeActivity.getResources().getColor(R.color.football_other_title));
    }
  }
}

/*
 * Doubles a view from 36 by 36 to 72 by 72 while it holds focus, and shrinks it back when focus
 * leaves, setting both sizes through ScreenAdapter.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.view.View;

import com.mivaro.tv.lotteryticket.util.ScreenAdapter;

final class ScaleFocusListener
  implements View.OnFocusChangeListener
{
  final FootballBettingFragment fragment;

  ScaleFocusListener(FootballBettingFragment footballBettingFragment)
  {
    this.fragment = footballBettingFragment;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus)
  {
    if (hasFocus)
    {
      ScreenAdapter.setSize(view, 72, 72);
    }
    else
    {
      ScreenAdapter.setSize(view, 36, 36);
    }
  }
}

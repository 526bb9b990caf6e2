/*
 * Enlarges a focused card to 160 by 133 and shrinks it back to 120 by 100 when focus leaves,
 * setting sizes and margins through ScreenAdapter.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.view.View;

import com.mivaro.tv.lotteryticket.util.ScreenAdapter;

final class CardFocusListener
  implements View.OnFocusChangeListener
{
  final FootballBettingFragment fragment;

  CardFocusListener(FootballBettingFragment footballBettingFragment)
  {
    this.fragment = footballBettingFragment;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus)
  {
    if (hasFocus)
    {
      ScreenAdapter.setSize(view, 160, 133);
      // Left and right margins shrink by 8 and 10 while the width grows by 40.
      ScreenAdapter.setMargins(view, 22, 0, 30, 0);
    }
    else
    {
      ScreenAdapter.setSize(view, 120, 100);
      ScreenAdapter.setMargins(view, 30, 0, 40, 0);
    }
  }
}

/*
 * Key listener that moves focus from its view down into a FootballBettingFragment's game list,
 * landing on the first row.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.view.KeyEvent;
import android.view.View;

final class GameListDownKeyListener
  implements View.OnKeyListener
{
  final FootballBettingFragment fragment;

  GameListDownKeyListener(FootballBettingFragment footballBettingFragment)
  {
    this.fragment = footballBettingFragment;
  }

  @Override
  public final boolean onKey(View view, int keyCode, KeyEvent event)
  {
    // A down press is consumed even when itemInfos is empty. Other keys and key-up pass through.
    if (event.getAction() == KeyEvent.ACTION_DOWN)
    {
      switch (keyCode)
      {
      case KeyEvent.KEYCODE_DPAD_DOWN:
        if (this.fragment.itemInfos.size() > 0)
        {
          // requestFocus has no effect on a view that is not focusable, so focusability is turned
          // on first.
          this.fragment.gameList.setFocusable(true);
          this.fragment.gameList.requestFocus();
          // Row 0 is selected, whatever row was selected before.
          this.fragment.gameList.setSelection(0);
        }
        return true;
      default:
        break;
      }
    }
    return false;
  }
}

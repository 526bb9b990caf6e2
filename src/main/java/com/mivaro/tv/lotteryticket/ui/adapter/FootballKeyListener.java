package com.mivaro.tv.lotteryticket.ui.adapter;

import android.view.KeyEvent;
import android.view.View;

final class FootballKeyListener implements View.OnKeyListener
{
  FootballKeyListener(FootballSelectedAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final boolean onKey(View v, int keyCode, KeyEvent event) {
    boolean flag = false;
    if (event.getAction() == KeyEvent.ACTION_DOWN) {
      // DPAD_DOWN on the last row calls onReset, and DPAD_LEFT on any row calls
      // onAdditionalChanged. A key is consumed only when a listener is set. With an empty list,
      // count - 1 is -1, so no row matches.
      if ((keyCode == KeyEvent.KEYCODE_DPAD_DOWN) && (position == -1 + adapter.getCount())) {
        if (adapter.listener != null) {
          adapter.listener.onReset();
          flag = true;
        }
      }

      if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT) && (adapter.listener != null)) {
        adapter.listener.onAdditionalChanged(position);
        flag = true;
      }
    }

    return flag;
  }

  private final int position;
  final FootballSelectedAdapter adapter;
}

/*
 * Adjusts D-pad handling for the row at one fixed position in the owning adapter's list view,
 * acting only on key-down events. Some Up, Down and Right presses are consumed here; every other
 * key returns false so normal focus movement goes on.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

final class ListKeyListener implements View.OnKeyListener {
    private final int position;
    final SportsLotteryAdapter owner;

    ListKeyListener(final SportsLotteryAdapter adapter, int pos) {
        owner = adapter;
        position = pos;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                if (position == 0) {
                    owner.listView.setSelection(0);
                    // Selection is pinned to row 0 before focus is handed to the football title
                    // through the adapter.
                    SportsLotteryAdapter.focusFootballTitle(owner);
                    return true;
                }
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                if (position == owner.getCount() - 1) {
                    return true;
                }
                final ListView list = owner.listView;
                final int lastVisPos = list.getLastVisiblePosition();
                if (position == lastVisPos) {
                    // Scrolls 200 pixels over 50 milliseconds instead of letting focus move, so
                    // the list advances while this row keeps focus.
                    list.smoothScrollBy(200, 50);
                    return true;
                }
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && (v.getId() % 10 == 2)) {
                if (owner.listener != null) {
                    owner.listener.onClear();

                }
                return true;
            }
        }
        return false;
    }
}

/*
 * Key handler for an announcement's detail item that forwards D-pad presses to the adapter's
 * AnnouncementListener. Left and right become onLeftTab and onRightTab, and centre or enter
 * becomes onGoBetting.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.view.KeyEvent;
import android.view.View;

/**
 * OnKeyListener for ListItem
 */
final class AnnouncementDetailKeyListener implements View.OnKeyListener {

    private final int position;
    final AnnouncementAdapter adapter;

    AnnouncementDetailKeyListener(AnnouncementAdapter announcementadapter, int pos) {
        // adapter.listener is read at each key press, so a listener set on the adapter after this
        // is made is still used.
        adapter = announcementadapter;
        position = pos;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // ACTION_DOWN only. Left, right and centre/enter are consumed even with no listener set,
        // so focus never leaves the item on them. Centre/enter calls onGoBetting, not onSelect.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (adapter.listener != null)
                    adapter.listener.onLeftTab();
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (adapter.listener != null)
                    adapter.listener.onRightTab();
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                if (adapter.listener != null)
                    adapter.listener.onGoBetting();
                return true;
            }

        }
        // Other keys, such as up and down, and every ACTION_UP return false, so the view's default
        // handling like focus search still runs.
        return false;
    }
}

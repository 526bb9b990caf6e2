/*
 * Key handler for one announcement list row that turns D-pad presses into calls on the adapter's
 * AnnouncementListener, passing this row's position to onSelect. It also handles one focus move:
 * up from the row just below the selected one goes into that holder's detail layout instead of
 * leaving the move to the default focus search.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.view.KeyEvent;
import android.view.View;

/**
 * OnKeyListener for ListItem's focus row
 */
final class AnnouncementRowKeyListener implements View.OnKeyListener {
    /**
     * Captures the row position and its holder when the listener is made, so a recycled view needs
     * a new listener.
     */
    private final int position;
    /**
     * Holder whose announcementHeaderLayout and detailLayout are checked and focused on up
     * presses.
     */
    private final AnnouncementViewHolder holder;
    final AnnouncementAdapter adapter;

    AnnouncementRowKeyListener(AnnouncementAdapter announcementadapter, int pos, AnnouncementViewHolder panelHolder) {
        adapter = announcementadapter;
        position = pos;
        holder = panelHolder;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is handled, so one press fires once. Left, right and centre/enter are
        // consumed even when no listener is set.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (adapter.listener != null)
                    adapter.listener.onLeftTab();
                return true;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (adapter.listener != null)
                    adapter.listener.onRightTab();
                return true;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                if (adapter.listener != null)
                    adapter.listener.onSelect(position);
                return true;
            }
            // Up moves to the detail layout only when the selected row is the one directly above
            // this one, the selected row is not the first, announcementHeaderLayout lacks focus and
            // the detail layout is VISIBLE.
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && adapter.selectedPosition > 0 && adapter.selectedPosition == position - 1 && !holder.announcementHeaderLayout.hasFocus() && holder.detailLayout.getVisibility() == View.VISIBLE) {
                // Example: with selectedPosition 3, only the row at position 4 qualifies. With
                // selectedPosition 0, no row does. setFocusable(true) comes first so requestFocus
                // can succeed on a layout that was not focusable.
                holder.detailLayout.setFocusable(true);
                holder.detailLayout.requestFocus();
                return true;
            }
        }
        // Down and every up press that fails the test return false, so the list's default focus
        // movement applies.
        return false;
    }
}

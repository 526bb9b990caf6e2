/*
 * Restyles an announcement row's detail area on focus change, reaching its views through the
 * AnnouncementViewHolder captured at construction. The holder's scrollView and goBettingButton
 * must already be filled in before the first focus change, since they are used without null
 * checks.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.graphics.Color;
import android.view.View;

import com.mivaro.tv.lotteryticket.R;

final class AnnouncementDetailFocusListener implements View.OnFocusChangeListener {
    private final AnnouncementViewHolder holder;
    final AnnouncementAdapter page;

    AnnouncementDetailFocusListener(AnnouncementAdapter page, AnnouncementViewHolder holder) {
        this.page = page;
        this.holder = holder;
    }

    /**
     * On focus, the panel scrolls to its top and both the confirm button and this view get focus
     * backgrounds. On blur, the confirm button is restored and this view's background becomes
     * transparent.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Scrolling to (0, 0) brings the panel back to its top each time focus arrives,
            // whatever offset it was left at.
            holder.scrollView.smoothScrollTo(0, 0);
            holder.goBettingButton.setBackgroundResource(R.drawable.bg_betting_focus);
            v.setBackgroundResource(R.drawable.bg_list_item_focus);
        } else {
            holder.goBettingButton.setBackgroundResource(R.drawable.bg_betting);
            // Blur uses a transparent colour rather than a null background.
            v.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}

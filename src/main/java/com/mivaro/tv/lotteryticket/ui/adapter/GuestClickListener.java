/*
 * Handles a click on a match row's guest cell by reporting the row's child info to the owning
 * SportsLotteryAdapter's listener with the fixed arguments 0x0 and 2. It then restyles the guest
 * layout and its two text views from the boolean it gets back. Host and vs cells use sibling
 * listeners with their own argument pairs.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.view.View;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.model.SportsLotteryItemInfo;

final class GuestClickListener implements View.OnClickListener {
    private final SportsLotteryItemInfo info;
    private final MatchViewHolder holder;
    final SportsLotteryAdapter owner;

    GuestClickListener(final SportsLotteryAdapter adapter, SportsLotteryItemInfo itemInfo, MatchViewHolder holder) {
        owner = adapter;
        info = itemInfo;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        boolean isSelected = owner.listener.onChildSelected(info.getChildInfo(), 0x0, 2);
        // False restores the unselected drawable and odds color; true applies the selected look.
        if (!isSelected) {
            holder.guestLayout.setBackgroundResource(R.drawable.guest_bg);
            holder.guestWinText.setTextColor(owner.context.getResources().getColor(R.color.odds));
            holder.guestOddsText.setTextColor(owner.context.getResources().getColor(R.color.odds));
        } else {
            holder.guestLayout.setBackgroundResource(R.drawable.guest_selected_bg);
            holder.guestWinText.setTextColor(owner.context.getResources().getColor(R.color.win_vs_lose));
            holder.guestOddsText.setTextColor(owner.context.getResources().getColor(R.color.win_vs_lose));

        }
    }
}

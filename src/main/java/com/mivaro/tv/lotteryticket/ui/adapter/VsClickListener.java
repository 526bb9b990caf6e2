/*
 * Handles a click on a match row's vs cell by handing the row's child info to the owning adapter's
 * listener with the fixed arguments 0x1 and 1. It then styles the vs layout and its win and odds
 * texts by the returned flag: the selected drawable and win_vs_lose color for true, vs_bg and the
 * odds color for false.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.view.View;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.model.SportsLotteryItemInfo;

final class VsClickListener implements View.OnClickListener {
    private final SportsLotteryItemInfo info;
    private final MatchViewHolder holder;
    final SportsLotteryAdapter owner;

    VsClickListener(final SportsLotteryAdapter adapter, SportsLotteryItemInfo itemInfo, MatchViewHolder holder) {
        owner = adapter;
        info = itemInfo;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        boolean isSelected = owner.listener.onChildSelected(info.getChildInfo(), 0x1, 1);
        if (!isSelected) {
            holder.vsLayout.setBackgroundResource(R.drawable.vs_bg);
            holder.vsWinText.setTextColor(owner.context.getResources().getColor(R.color.odds));
            holder.vsOddsText.setTextColor(owner.context.getResources().getColor(R.color.odds));
        } else {
            holder.vsLayout.setBackgroundResource(R.drawable.vs_selected_bg);
            holder.vsWinText.setTextColor(owner.context.getResources().getColor(R.color.win_vs_lose));
            holder.vsOddsText.setTextColor(owner.context.getResources().getColor(R.color.win_vs_lose));
        }
    }
}

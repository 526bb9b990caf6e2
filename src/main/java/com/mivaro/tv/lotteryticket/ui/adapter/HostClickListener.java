/*
 * Reacts to a click on a match row's host cell by passing the row's child info, with the fixed
 * arguments 0x3 and 0, to the owning adapter's listener. The returned flag decides the look: true
 * shows the selected host drawable and the win_vs_lose color on both host texts, and false puts
 * back host_bg and the odds color.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.view.View;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.model.SportsLotteryItemInfo;

final class HostClickListener implements View.OnClickListener {
    private final SportsLotteryItemInfo info;
    private final MatchViewHolder holder;
    final SportsLotteryAdapter owner;

    HostClickListener(final SportsLotteryAdapter adapter, SportsLotteryItemInfo info, MatchViewHolder holder) {
        owner = adapter;
        this.info = info;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        boolean isSelected = owner.listener.onChildSelected(info.getChildInfo(), 0x3, 0);
        if (!isSelected) {
            holder.hostLayout.setBackgroundResource(R.drawable.host_bg);
            holder.hostWinText.setTextColor(owner.context.getResources().getColor(R.color.odds));
            holder.hostOddsText.setTextColor(owner.context.getResources().getColor(R.color.odds));
        } else {
            holder.hostLayout.setBackgroundResource(R.drawable.host_selected_bg);
            holder.hostWinText.setTextColor(owner.context.getResources().getColor(R.color.win_vs_lose));
            holder.hostOddsText.setTextColor(owner.context.getResources().getColor(R.color.win_vs_lose));
        }
    }
}

/*
 * Swaps a betting row's action button between its focused and normal backgrounds as the watched
 * view gains or loses focus. It changes only the holder's button, so it can be attached to a
 * different view than that button.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.view.View;

import com.mivaro.tv.lotteryticket.R;

final class BettingItemFocusListener implements View.OnFocusChangeListener {
    final MyLotteryAdapter host;
    private final BettingItemHolder holder;

    BettingItemFocusListener(MyLotteryAdapter host, BettingItemHolder holder) {
        this.host = host;
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            holder.actionButton.setBackgroundResource(R.drawable.bg_betting_focus);
        } else {
            holder.actionButton.setBackgroundResource(R.drawable.bg_betting);
        }
    }
}

/*
 * Ties the scroll position and the continue-betting button of one chase row to focus on that row's
 * detail layout.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.view.View;

import com.mivaro.tv.lotteryticket.R;

/**
 * Keeps the detail area and the continue-betting button in step with focus on the detail layout.
 */
final class ChaseDetailFocusListener implements View.OnFocusChangeListener {
    final ChaseNoOrderAdapter adapter;
    /**
     * Supplies the scrollView and goBettingButton that this listener changes, taken from the row
     * it was bound to.
     */
    private final ChaseItemViewHolder holder;

    ChaseDetailFocusListener(ChaseNoOrderAdapter adapter,ChaseItemViewHolder holder){
        this.adapter=adapter;
        this.holder=holder;
    }
    @Override
    public void onFocusChange(View view, boolean b) {
        if (b) {
            // Gaining focus scrolls back to the top and highlights the button. Losing focus
            // restores its normal background.
            holder.scrollView.smoothScrollTo(0, 0);
            holder.goBettingButton.setBackgroundResource(R.drawable.bg_betting_focus);
        } else {
            // Both branches always set a background, so the button never keeps the focus look
            // after blur.
            holder.goBettingButton.setBackgroundResource(R.drawable.bg_betting);
        }
    }
}

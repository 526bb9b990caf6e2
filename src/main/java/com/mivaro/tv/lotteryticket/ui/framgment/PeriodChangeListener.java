/*
 * Applies a period count chosen in the popup. The value is set on the fragment first so that
 * validateBet checks it; a rejected count restores the old one and resets the popup, and an
 * accepted count labels the button, for example 3 as "3期".
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import com.mivaro.tv.lotteryticket.ui.view.IndexSelectedListener;

/**
 * 期数改变监听器
 * 
 */
final class PeriodChangeListener implements IndexSelectedListener {
    final DoubleColorBallFragment fragment;

    PeriodChangeListener(DoubleColorBallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onIndexSelected(int index) {
        int oldtimes = fragment.times;
        fragment.times = index;
        fragment.paymentButton.requestFocus();
        if (!fragment.validateBet()) {
            fragment.times = oldtimes;
            fragment.additionalPopup.reset();
        } else {
            fragment.additionalButton.setText(fragment.times + "期");
        }
    }
}

/*
 * Applies a multiplier chosen in the number picker. The new value is set on the fragment first so
 * that validateBet checks it; a rejected value restores the old multiplier and resets the picker,
 * and an accepted one labels the button, for example 5 as "5倍".
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import com.mivaro.tv.lotteryticket.ui.view.ItemChosenListener;

/**
 * 倍数改变监听器
 *
 */
final class MultipleChangeListener implements ItemChosenListener {
    final DoubleColorBallFragment fragment;

    MultipleChangeListener(DoubleColorBallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChosen(int id) {
        int oldMult = fragment.multiple;
        fragment.multiple = id;
        fragment.paymentButton.requestFocus();
        if (!fragment.validateBet()) {
            fragment.multiple = oldMult;
            fragment.numberPicker.resetSelection();
        } else {
            fragment.multiButton.setText(fragment.multiple + "倍");
        }
    }
}

/*
 * Click listener bound to one DoubleColorBallFragment; each click calls show on the fragment's
 * numberPicker and leaves the clicked view alone.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.view.View;

/**
 * 打开倍数选择器的点击监听器
 */
final class MultiplePickerClickListener implements View.OnClickListener {
    final DoubleColorBallFragment fragment;

    MultiplePickerClickListener(DoubleColorBallFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only opens the multiple picker; nothing is confirmed here.
     */
    @Override
    public final void onClick(View v) {
        fragment.numberPicker.show();
    }
}

/*
 * Click listener bound to one DoubleColorBallFragment; each click goes straight to that fragment's
 * clearSelection, with no check of the clicked view.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.view.View;

/**
 * 清空选号的点击监听器
 */
final class ClearClickListener implements View.OnClickListener {

    final DoubleColorBallFragment fragment;

    ClearClickListener(DoubleColorBallFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Clearing is left entirely to the fragment's clearSelection.
     */
    @Override
    public final void onClick(View v) {
        fragment.clearSelection();
    }
}

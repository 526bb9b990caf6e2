package com.mivaro.tv.lotteryticket.ui.framgment;

import android.view.View;

/**
 * 打开期数选择器的点击监听器
 */
final class OptionalActionClickListener implements View.OnClickListener {
    final DoubleColorBallFragment fragment;

    OptionalActionClickListener(DoubleColorBallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // additionalPopup may be null, and then the click does nothing instead of throwing.
        if (fragment.additionalPopup != null) {
            fragment.additionalPopup.show();
        }
    }
}

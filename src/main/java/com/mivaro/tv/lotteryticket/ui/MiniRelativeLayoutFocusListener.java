/*
 * Highlights a RelativeLayout while the view it listens to has focus, by setting the bg_mini_light
 * drawable on focus gain and removing the background on focus loss.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.mivaro.tv.lotteryticket.R;

final class MiniRelativeLayoutFocusListener implements View.OnFocusChangeListener {
    final ActivityLogin   activity;
    /**
     * The layout that is recoloured need not be the view v that reports the focus change.
     */
    private final RelativeLayout layout;
    MiniRelativeLayoutFocusListener(ActivityLogin activityLogin, RelativeLayout miniLayout) {
        this.activity = activityLogin;
        this.layout = miniLayout;
    }
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            layout.setBackgroundResource(R.drawable.bg_mini_light);
        } else {
            layout.setBackgroundDrawable(null);
        }
    }
}

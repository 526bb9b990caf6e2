/*
 * Highlights the given LinearLayout with account_bg_light while the listened view is focused and
 * clears the background on blur. The layout is fixed when the listener is made.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.mivaro.tv.lotteryticket.R;

final class RegisterPasswordFocusListener implements View.OnFocusChangeListener {
    final ActivityLogin   activity;
    private final LinearLayout layout;
    RegisterPasswordFocusListener(ActivityLogin activityLogin, LinearLayout layout) {
        this.activity = activityLogin;
        this.layout = layout;
    }
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            layout.setBackgroundResource(R.drawable.account_bg_light);
        } else {
            // A null background leaves the layout with no drawable, not its original one.
            layout.setBackgroundDrawable(null);
        }
    }
}

/*
 * Marks keyboard focus on one agreement link of the login screen. Gaining focus underlines the
 * TextView and paints it red_focus. Losing focus resets the paint flags to anti-alias only and
 * paints it white.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.R;

final class AgreementOneFocusListener implements View.OnFocusChangeListener {
    final ActivityLogin   activity;
    private final TextView textView;
    AgreementOneFocusListener(ActivityLogin activityLogin, TextView textView) {
        this.activity = activityLogin;
        this.textView = textView;
    }
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // setFlags replaces all paint flags rather than adding one, so while focused only the
            // underline flag is set.
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            textView.setTextColor(activity.getResources().getColor(R.color.red_focus));
        } else {
            textView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            textView.setTextColor(activity.getResources().getColor(R.color.white));
        }
    }
}

package com.mivaro.tv.lotteryticket.ui;

import android.view.View;

/**
 * The Class LoginActionClickListener.
 */
final class LoginActionClickListener implements View.OnClickListener {
    /**
     * Instantiates a new login action click listener.
     *
     * @param activity the activity
     */
    LoginActionClickListener(ActivityLogin activity) {
        this.activity = activity;
    }

    /**  The activity. */
    final ActivityLogin activity;

    @Override
    public void onClick(View view) {
        activity.slidingPageView.showSecondPage();
    }
}

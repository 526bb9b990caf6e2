/*
 * Click handler that moves ActivityLogin's sliding page view to its second page.
 * ShowLoginPageListener reverses this with showFirstPage, and the clicked view is ignored.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.view.View;

/**
 * Shows the register page.
 */
final class ShowRegisterPageListener implements View.OnClickListener {
    /**
     * Instantiates a new show register page listener.
     *
     * @param activity the activity
     */
    ShowRegisterPageListener(ActivityLogin activity) {
        this.activity = activity;
    }

    /**  The activity. */
    final ActivityLogin activity;

    @Override
    public void onClick(View view) {
        activity.slidingPageView.showSecondPage();
    }
}

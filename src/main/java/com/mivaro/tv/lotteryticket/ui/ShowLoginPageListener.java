/*
 * Click handler that returns ActivityLogin's sliding page view to its first page, whatever page is
 * showing.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.view.View;

final class ShowLoginPageListener implements View.OnClickListener {
    final ActivityLogin activity;
    ShowLoginPageListener(ActivityLogin activityLogin) {
        this.activity = activityLogin;
    }
    @Override
    public final void onClick(View v) {
        activity.slidingPageView.showFirstPage();
    }
}

/*
 * Reacts to the login pager settling on a page: page 1 focuses the phone input and sets
 * requestMode to 1, and any other page sets requestMode to 2 and focuses an account-side field.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ActivityLogin activity;
    PageChangeListener(ActivityLogin activityLogin) {
        this.activity = activityLogin;
    }
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        if (position == 1) {
            activity.phoneInput.requestFocus();
            activity.requestMode = 1;
        } else {
            // The account field takes focus while it is empty; once it holds text, focus goes
            // straight to the password.
            if (TextUtils.isEmpty(activity.userNameInput.getText().toString())) {
                activity.userNameInput.requestFocus();
            } else {
                activity.loginPasswordInput.requestFocus();
            }
            activity.requestMode = 2;
        }
    }
}

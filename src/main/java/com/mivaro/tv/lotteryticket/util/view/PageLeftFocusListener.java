/*
 * When a first-page view gains focus, the SlidingPageView scrolls back to its first page; losing
 * focus does nothing.
 */
package com.mivaro.tv.lotteryticket.util.view;

import android.view.View;

/**
 * Left page focus listener
 */
final class PageLeftFocusListener implements View.OnFocusChangeListener {
    final SlidingPageView page;

    PageLeftFocusListener(SlidingPageView slidingPageView) {
	page = slidingPageView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
	if (hasFocus) {
	    page.showFirstPage();
	}
    }
}

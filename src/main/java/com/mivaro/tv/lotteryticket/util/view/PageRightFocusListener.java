/*
 * When a second-page view gains focus, the SlidingPageView scrolls to its second page; losing
 * focus does nothing.
 */
package com.mivaro.tv.lotteryticket.util.view;

import android.view.View;

/**
 * Right page focus listener
 */
final class PageRightFocusListener implements View.OnFocusChangeListener {
    final SlidingPageView page;

    PageRightFocusListener(SlidingPageView slidingPageView) {
	page = slidingPageView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
	if (hasFocus) {
	    page.showSecondPage();
	}
    }
}

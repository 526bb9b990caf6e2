/*
 * On touch-down over a first-page view, the SlidingPageView scrolls to its first page. Returning
 * false lets the view still handle the touch itself.
 */
package com.mivaro.tv.lotteryticket.util.view;

import android.view.MotionEvent;
import android.view.View;

final class PageLeftTouchListener implements View.OnTouchListener {
    final SlidingPageView page;

    PageLeftTouchListener(SlidingPageView slidingPageView) {
	page = slidingPageView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
	if (event.getAction() == MotionEvent.ACTION_DOWN) {
	    page.showFirstPage();
	}
	return false;
    }
}

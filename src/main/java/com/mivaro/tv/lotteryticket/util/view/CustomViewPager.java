/*
 * A ViewPager whose scrollTo and setCurrentItem overrides only call through to ViewPager, so
 * paging behaves like the base class.
 */
package com.mivaro.tv.lotteryticket.util.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class CustomViewPager extends ViewPager {
    private boolean swipeEnabled = true;

    /**
     * Only the layout-inflation constructor exists, so the view cannot be created from a Context
     * alone.
     */
    public CustomViewPager(Context context, AttributeSet attributeSet) {
	super(context, attributeSet);
    }

    @Override
    public void scrollTo(int x, int y) {
	super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item) {
	super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
	super.setCurrentItem(item, smoothScroll);
    }
}

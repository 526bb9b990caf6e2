/*
 * A two-page horizontal container. Child 0 is laid out at x 0, and child 1 sits one child-width to
 * its right. Switching pages scrolls the whole view with a Scroller over 800 ms, and computeScroll
 * advances the scroll each frame. addFirstPage and addSecondPage attach focus and touch listeners,
 * so focusing or touching a page scrolls to it. currentPage uses 1 for the first page and 0 for
 * the second, while pageChangeListener receives 0 for the first page and 1 for the second.
 */
package com.mivaro.tv.lotteryticket.util.view;

import android.content.Context;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 滑动页
 */
public class SlidingPageView extends ViewGroup {
	private OnPageChangeListener pageChangeListener = null;

	private Scroller scroller;
	// 当前页面标识，1 为第一页，0 为第二页
	private int currentPage = 1;
	/**
	 * showSecondPage clears this when its scroll starts, and computeScroll sets it again once the
	 * scroll reaches its final x; while it is false, both show methods ignore requests.
	 */
	private boolean scrollEnabled = true;

	public SlidingPageView(Context context) {
		super(context);
		scroller = new Scroller(context);
	}

	public SlidingPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
	}

	/**
	 * 显示第二页
	 */
	public final void showSecondPage() {
		if (scrollEnabled) {
			if (currentPage != 0) {
				scrollEnabled = false;
				currentPage = 0;
				if (pageChangeListener != null) {
					pageChangeListener.onPageSelected(1);
				}
				// Scrolls from the current offset to x at child 1's width, where the second page
				// sits, so a second child must have been added.
				scroller.startScroll(getScrollX(), 0, getChildAt(1).getWidth() - getScrollX(), 0, 800);
				invalidate();
			}
		}
	}

	public final void setPageChangeListener(OnPageChangeListener pageChangeListener) {
		this.pageChangeListener = pageChangeListener;
	}

	public final void addFirstPage(View view) {
		// The page is added with this container's own layout params; index 0 places it first.
		addView(view, 0, getLayoutParams());
		view.setOnFocusChangeListener(new PageLeftFocusListener(this));
		view.setOnTouchListener(new PageLeftTouchListener(this));
	}

	/**
	 * 显示第一页
	 */
	public final void showFirstPage() {
		if (scrollEnabled) {
			if (currentPage != 1) {
				currentPage = 1;
				if (pageChangeListener != null) {
					pageChangeListener.onPageSelected(0);
				}
				// Scrolls by minus the current offset, back to x 0; from 1280 that is a move of
				// −1280.
				scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 800);
				invalidate();
			}
		}
	}

	public final void addSecondPage(View view) {
		addView(view, 1, getLayoutParams());
		view.setOnFocusChangeListener(new PageRightFocusListener(this));
		view.setOnTouchListener(new PageRightTouchListener(this));
	}

	public final int getCurrentPage() {
		return currentPage;
	}

	@Override
	public void computeScroll() {
		super.computeScroll();

		// computeScrollOffset is true while the animation runs; postInvalidate requests the next
		// frame, which calls this method again.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
		// A fresh Scroller has both current and final x at 0, so this also holds before any scroll
		// has started.
		if (scroller.getFinalX() == scroller.getCurrX()) {
			scrollEnabled = true;
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childCount = getChildCount();

		// Example: with a 1280-wide child, child 0 spans 0–1280 and every later child spans
		// 1280–2560.
		for (int i = 0; i < childCount; i++) {
			View childView = getChildAt(i);
			int childHeight = childView.getMeasuredHeight();
			int childWidth = childView.getMeasuredWidth();

			// Every page is made focusable on each layout pass, so focus movement can reach it and
			// trigger its page listener.
			childView.setFocusable(true);

			if (i == 0) {
				childView.layout(0, 0, childWidth, childHeight);
			} else {
				childView.layout(childWidth, 0, 2 * childWidth, childHeight);
			}
		}
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Takes the exact sizes from the specs whatever their mode, and each child is then
		// measured with the same specs as this view.
		setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));

		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}

/*
 * Base for right-aligned panels. setContentView wraps the inflated layout in a LinearLayout with
 * right gravity and sizes it to getPanelWidth at full height. Back finishes the activity.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mivaro.tv.lotteryticket.LotteryTicketApplication;

/**
 * 靠右显示的页面的基类，子类可覆盖{@link #getPanelWidth}。
 */
public abstract class SlideActivity extends BaseActivity {

	private LinearLayout container;

	/**
	 * 根据宽度获得实际应该占用的宽度
	 */
	protected int getPanelWidth() {
		// Example: a screen width of 1280 gives 640, truncated toward zero for odd widths.
		return (int) (LotteryTicketApplication.getInstance().getScreenWidth()*0.5);
	}

	@Override
	public void onBackPressed() {
		this.finish();
	}

	@Override
	public void setContentView(int layoutResID) {
		container = new LinearLayout(this);
		View content = LayoutInflater.from(this).inflate(layoutResID, null);
		container.addView(content);

		super.setContentView(container);

		// The layout is inflated without a root, so addView gives it LinearLayout default params;
		// that makes the cast valid.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) content.getLayoutParams();
		
		params.width = getPanelWidth();
		params.height = LinearLayout.LayoutParams.MATCH_PARENT;
		
		container.setGravity(Gravity.RIGHT);
		
		content.setLayoutParams(params);
	}

}

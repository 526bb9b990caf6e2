/*
 * Highlights a small button's container with the bg_mini_light background while the watched view
 * has focus, and clears the background when focus is lost. It works the same way as
 * LoginLayoutFocusListener with a different drawable.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.mivaro.tv.lotteryticket.R;

/**
 * 小按钮焦点
 * 
 */
final class LoginMiniFocusListener implements View.OnFocusChangeListener {
	private final LinearLayout layout;

	/** The activity. */
	final ActivityLogin activity;

	LoginMiniFocusListener(ActivityLogin activity, LinearLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// 焦点侦听
		if (hasFocus) {
			layout.setBackgroundResource(R.drawable.bg_mini_light);
		} else {
			layout.setBackgroundDrawable(null);
		}
	}
}

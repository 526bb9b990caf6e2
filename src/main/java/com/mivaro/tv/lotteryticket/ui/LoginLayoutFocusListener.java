/*
 * Highlights an input field's container while the watched view has focus by giving the layout the
 * account_bg_light background. The background is removed entirely when focus leaves.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.mivaro.tv.lotteryticket.R;

/**
 * 输入框特效
 */
final class LoginLayoutFocusListener implements View.OnFocusChangeListener {
	private final LinearLayout layout;

	/** The activity. */
	final ActivityLogin activity;

	LoginLayoutFocusListener(ActivityLogin activity, LinearLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			layout.setBackgroundResource(R.drawable.account_bg_light);
		} else {
			layout.setBackgroundDrawable(null);
		}
	}
}

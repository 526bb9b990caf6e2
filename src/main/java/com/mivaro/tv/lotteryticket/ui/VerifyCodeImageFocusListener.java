/*
 * Highlights activity.verifyCodeLayout1 with bg_mini_light while the listened view has focus and
 * removes that background on blur. The view passed in is not restyled, only that layout.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.view.View;

import com.mivaro.tv.lotteryticket.R;

/**
 * 小按钮焦点监听
 * 
 */
final class VerifyCodeImageFocusListener implements View.OnFocusChangeListener {
	/** The activity. */
	final ActivityLogin activity;

	VerifyCodeImageFocusListener(ActivityLogin activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// 焦点侦听
		if (hasFocus) {
			activity.verifyCodeLayout1.setBackgroundResource(R.drawable.bg_mini_light);
		} else {
			activity.verifyCodeLayout1.setBackgroundDrawable(null);
		}
	}
}

/*
 * Highlights the password row of the login screen while it has focus. The outer layout gets the
 * light account background and the input layout the focused drawable. On blur the outer background
 * is removed and the input returns to its normal drawable.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.mivaro.tv.lotteryticket.R;

/**
 * 密码焦点监听
 * 
 */
final class PasswordFocusListener implements View.OnFocusChangeListener {
	private final LinearLayout passwordLayout;
	private final LinearLayout inputLayout;

	PasswordFocusListener(ActivityLogin activity, LinearLayout passwordLayout,
			LinearLayout inputLayout) {
		this.activity = activity;
		this.passwordLayout = passwordLayout;
		this.inputLayout = inputLayout;
	}

	/** The activity. */
	final ActivityLogin activity;

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// 焦点侦听
		if (hasFocus) {
			passwordLayout.setBackgroundResource(R.drawable.account_bg_light);
			inputLayout.setBackgroundResource(R.drawable.account_bg_f);
		} else {
			// A null drawable leaves the outer layout with no background at all, not a default
			// one.
			passwordLayout.setBackgroundDrawable(null);
			inputLayout.setBackgroundResource(R.drawable.account_bg_n);
		}
	}
}

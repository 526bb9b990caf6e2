package com.mivaro.tv.lotteryticket.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.mivaro.tv.lotteryticket.R;

/**
 * 账号焦点监听
 * 
 */
final class LoginAccountFocusListener implements View.OnFocusChangeListener {
	private final LinearLayout accountLayout;
	private final LinearLayout passwordLayout;

	LoginAccountFocusListener(ActivityLogin activity, LinearLayout accountLayout,
			LinearLayout passwordLayout) {
		this.activity = activity;
		this.accountLayout = accountLayout;
		this.passwordLayout = passwordLayout;
	}

	/** The activity. */
	final ActivityLogin activity;

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// 焦点侦听
		if (hasFocus) {
			accountLayout.setBackgroundResource(R.drawable.account_bg_light);
			passwordLayout.setBackgroundResource(R.drawable.account_bg_f);
		} else {
			accountLayout.setBackgroundDrawable(null);
			passwordLayout.setBackgroundResource(R.drawable.account_bg_n);
		}
	}
}

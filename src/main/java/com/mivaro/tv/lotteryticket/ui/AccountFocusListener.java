package com.mivaro.tv.lotteryticket.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.mivaro.tv.lotteryticket.R;

final class AccountFocusListener implements View.OnFocusChangeListener {

	final ActivityLogin activity;
	private final LinearLayout layout;

	AccountFocusListener(ActivityLogin activity, LinearLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}

	@Override
	public final void onFocusChange(View v, boolean flag) {
		if (flag) {
			activity.accountView.setBackgroundResource(R.drawable.account_bg_light);
			// 获得焦点
			layout.setBackgroundResource(R.drawable.account_bg_f);
			activity.accountInput.setText("");
			if (activity.accountAdapter.getCount() > 1) {
				activity.accountView.setBackgroundDrawable(null);
				activity.showAccountPopup(activity.accountInput, activity.dropdownAnchor);
			}
		} else {
			// 失去焦点
			activity.accountView.setBackgroundDrawable(null);
			layout.setBackgroundResource(R.drawable.account_bg_n);
		}
	}
}

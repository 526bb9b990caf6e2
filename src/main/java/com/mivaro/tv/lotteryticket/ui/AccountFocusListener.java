/*
 * Focus listener for the ActivityLogin account field. Gaining focus highlights the shared
 * container and this layout and clears the user name. It opens the history popup when there is
 * more than one saved entry. Losing focus restores both backgrounds.
 */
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
			activity.accountContainer.setBackgroundResource(R.drawable.account_bg_light);
			// 获得焦点
			layout.setBackgroundResource(R.drawable.account_bg_f);
			activity.userNameInput.setText("");
			// With zero or one history entries the popup stays closed and the light container
			// background set above is kept.
			if (activity.historyAdapter.getCount() > 1) {
				activity.accountContainer.setBackgroundDrawable(null);
				activity.showUserHistory(activity.userNameInput, activity.historyView);
			}
		} else {
			// 失去焦点
			activity.accountContainer.setBackgroundDrawable(null);
			layout.setBackgroundResource(R.drawable.account_bg_n);
		}
	}
}

package com.mivaro.tv.lotteryticket.ui;

import android.content.Intent;

import com.mivaro.tv.lotteryticket.LotteryTicketApplication;
import com.mivaro.tv.lotteryticket.ui.view.ActionCallback;

/**
 * Makes receiving a coupon depend on login. A logged-out user is sent to ActivityLogin with FROM
 * set to 1 and request code 1, while a logged-in user goes straight to HomeActivity.receiveCoupon.
 */
final class HomeLoginCheckListener implements ActionCallback {
	final HomeActivity activity;

	HomeLoginCheckListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		if (!LotteryTicketApplication.getInstance().isLoggedIn()) {
			Intent intent = new Intent(activity.context, ActivityLogin.class);
			intent.putExtra("FROM", 1);
			activity.startActivityForResult(intent, 1);
		} else {
			activity.receiveCoupon();
		}
	}
}

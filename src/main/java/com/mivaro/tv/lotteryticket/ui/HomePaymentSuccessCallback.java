/*
 * Both payment-success choices clear HomeActivity's stored order. Choosing to watch the order also
 * schedules HomeShowMyLotteryRunnable to run one second later.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.os.Handler;

import com.mivaro.tv.lotteryticket.ui.view.PaymentSuccessCallback;

/**
 * 支付成功后的操作回调
 * 
 */
final class HomePaymentSuccessCallback implements PaymentSuccessCallback {
	final HomeActivity activity;

	HomePaymentSuccessCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onWatchOrder() {
		activity.clearOrderInfo();
		// new Handler() binds to the calling thread's Looper, so this must run on a thread that
		// has one.
		new Handler().postDelayed(new HomeShowMyLotteryRunnable(this), 1000);
	}

	@Override
	public void onBetAgain() {
		activity.clearOrderInfo();
	}
}

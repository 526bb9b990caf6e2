package com.mivaro.tv.lotteryticket.ui;

import android.os.Handler;

import com.mivaro.tv.lotteryticket.ui.view.PaymentSuccessCallback;

/**
 * 支付成功后的操作回调
 * 
 */
final class HomeDelayedCallback implements PaymentSuccessCallback {
	final HomeActivity activity;

	HomeDelayedCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onWatchOrder() {
		activity.clearOrderInfo();
		new Handler().postDelayed(new HomeDelayedRunnable(this), 1000);
	}

	@Override
	public void onBetAgain() {
		activity.clearOrderInfo();
	}
}

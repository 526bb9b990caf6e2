/*
 * Focuses home tab 4 through the payment callback's activity once the delayed post fires.
 */
package com.mivaro.tv.lotteryticket.ui;

final class HomeShowMyLotteryRunnable implements Runnable {
	final HomePaymentSuccessCallback callback;

	HomeShowMyLotteryRunnable(HomePaymentSuccessCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.focusTab(4);
	}
}

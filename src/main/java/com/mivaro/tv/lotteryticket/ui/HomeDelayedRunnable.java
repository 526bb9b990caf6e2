package com.mivaro.tv.lotteryticket.ui;

final class HomeDelayedRunnable implements Runnable {
	final HomeDelayedCallback callback;

	HomeDelayedRunnable(HomeDelayedCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.focusTab(4);
	}
}

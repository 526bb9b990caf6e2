package com.mivaro.tv.lotteryticket.ui;

/**
 * The Class SplashMessageRunnable.
 */
final class SplashMessageRunnable implements Runnable {
	final CountdownHandler owner;

	/**
	 * Instantiates a new splash message runnable.
	 *
	 * @param owner
	 *            the owner
	 */
	SplashMessageRunnable(CountdownHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.countdownHandler.sendEmptyMessage(0);
	}
}

/*
 * Each run sends empty message 0 to the activity's countdownHandler, reaching that handler through
 * its owner CountdownHandler.
 */
package com.mivaro.tv.lotteryticket.ui;

/**
 * Posts the next tick of the SMS countdown.
 */
final class CountdownTickRunnable implements Runnable {
	final CountdownHandler owner;

	/**
	 * Instantiates a new countdown tick runnable.
	 *
	 * @param owner
	 *            the owner
	 */
	CountdownTickRunnable(CountdownHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.countdownHandler.sendEmptyMessage(0);
	}
}

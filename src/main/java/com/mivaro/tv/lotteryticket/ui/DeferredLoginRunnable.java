package com.mivaro.tv.lotteryticket.ui;

/**
 * Holds the QR login state reply and its uuid so handleQrLoginState can run later on whichever
 * thread runs this.
 */
final class DeferredLoginRunnable implements Runnable {

	final ActivityLogin activity;
	private final String username;
    private final String password;

	DeferredLoginRunnable(ActivityLogin activity, String username, String password) {
		this.activity = activity;
		this.username = username;
		this.password = password;
	}

    @Override
    public final void run() {
    	activity.handleQrLoginState(username, password);
    }
}

/*
 * Both values are fixed at construction. handleQrLoginState therefore gets the uuid given then,
 * even if the activity's qrUuid changes before this runs.
 */
package com.mivaro.tv.lotteryticket.ui;

/**
 * Holds the QR login state reply and its uuid so handleQrLoginState can run later on whichever
 * thread runs this.
 */
final class QrLoginStateRunnable implements Runnable {

	final ActivityLogin activity;
	private final String response;
    private final String uuid;

	QrLoginStateRunnable(ActivityLogin activity, String response, String uuid) {
		this.activity = activity;
		this.response = response;
		this.uuid = uuid;
	}

    @Override
    public final void run() {
    	activity.handleQrLoginState(response, uuid);
    }
}

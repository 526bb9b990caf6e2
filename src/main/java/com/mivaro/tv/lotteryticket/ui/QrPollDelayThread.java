/*
 * Waits out the QR state poll delay on its own thread so the caller is not blocked. It then sends
 * message 1 to countdownHandler, the same handler that receives the SMS countdown's message 0.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.os.Message;

final class QrPollDelayThread extends Thread {

	final ActivityLogin activity;

	QrPollDelayThread(ActivityLogin activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			// Sleeps qrPollSeconds seconds, then sends message 1 for the next QR state poll. An
			// interrupt skips the message.
			Thread.sleep(activity.qrPollSeconds * 1000);
			Message message = activity.countdownHandler.obtainMessage();
			message.what = 1;
			activity.countdownHandler.sendMessage(message);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}

/*
 * Handler driven by state that lives on ActivityLogin. Message 0 counts remainingSeconds down and
 * posts CountdownTickRunnable 1000 ms later, until zero re-enables the SMS button. Message 1
 * restarts the QR login state request.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.os.Handler;
import android.os.Message;

import com.mivaro.tv.lotteryticket.R;

/**
 * Drives the SMS button. Message 0 ticks the countdown; message 1 sends the next poll of the QR
 * login state.
 */
final class CountdownHandler extends Handler {

	final ActivityLogin activity;

	CountdownHandler(ActivityLogin activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 0) {
			// Example: with remainingSeconds 3, this message sets it to 2 and shows the label
			// followed by " 2". Only a message that arrives at 0 restores the button.
			if (activity.remainingSeconds == 0) {
				activity.smsCodeButton.setEnabled(true);
				activity.smsCodeButton.setText(R.string.message_sms_4);
			} else {
				activity.remainingSeconds--;
				activity.smsCodeButton.setText(new StringBuilder().append(activity.getResources()
						.getString(R.string.message_sms_5)).append(" ")
						.append(String.valueOf(activity.remainingSeconds)).toString());
				postDelayed(new CountdownTickRunnable(this), 1000L);
			}
		} else if (msg.what == 1 && activity.qrLoginStateRequest != null) {
			// The running request is cancelled before a new state request is started.
			activity.qrLoginStateRequest.cancelTask();
			activity.executeQrLoginState();
		}

		super.handleMessage(msg);
	}
}

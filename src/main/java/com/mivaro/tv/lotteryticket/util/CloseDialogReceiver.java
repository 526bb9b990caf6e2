/*
 * Receiver that reads the reason extra of a close-system-dialogs broadcast and calls the matching
 * method on the owner's listener.
 */
package com.mivaro.tv.lotteryticket.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * ACTION_CLOSE_SYSTEM_DIALOGS: tells the owner's listener of the HOME and recent-apps keys.
 */
final class CloseDialogReceiver extends BroadcastReceiver {

	final SystemDialogReceiver owner;

	CloseDialogReceiver(SystemDialogReceiver owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing extra gives null, and null or any other reason matches neither branch, so no
		// listener method is called.
		String reason = intent.getStringExtra("reason");
		if ("homekey".equals(reason)) {
			owner.listener.onHomePressed();
		} else if ("recentapps".equals(reason)) {
			owner.listener.onRecentAppsPressed();
		}
	}
}

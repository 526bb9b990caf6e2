/*
 * Finishes the BaseActivity it was built with on any broadcast it receives. It reads neither the
 * intent nor its action, so only the filter it was registered with decides what closes the
 * activity.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 退出应用广播 (com.mivaro.tv.lotteryticket.intent.action.FINISH): closes its activity.
 */
final class FinishReceiver extends BroadcastReceiver {
	final BaseActivity activity;

	FinishReceiver(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}

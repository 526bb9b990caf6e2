/*
 * Exits the app through HomeActivity.exitApp when the positive button of the exit dialog is
 * clicked; every other button is ignored.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.content.DialogInterface;

/**
 * 退出对话框，确认时退出应用
 * 
 */
final class HomeExitDialogListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;

	HomeExitDialogListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			activity.exitApp();
			break;
		}
	}
}

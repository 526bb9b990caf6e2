/*
 * Dismisses the dialog on any button click, leaving the payment activity running.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.content.DialogInterface;

/**
 * 关闭对话框
 * 
 */
final class PaymentDismissDialogListener implements android.content.DialogInterface.OnClickListener {
	final ActivityPayment activity;

	PaymentDismissDialogListener(ActivityPayment activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

/*
 * Cancels payment on any button click by dismissing the dialog and then finishing the payment
 * activity, without setting a result.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.content.DialogInterface;

/**
 * 取消支付
 * 
 */
final class PaymentExitDialogListener implements android.content.DialogInterface.OnClickListener {
	final ActivityPayment activity;

	PaymentExitDialogListener(ActivityPayment activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}

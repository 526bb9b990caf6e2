/*
 * Passes each QR login state reply, cast to String, to postQrLoginState together with the
 * activity's qrUuid as read when the reply arrives. Failures are ignored, so a failed poll
 * triggers nothing here.
 */
package com.mivaro.tv.lotteryticket.ui;

import com.mivaro.tv.lotteryticket.network.impl.ResultCallback;

final class QrLoginStateCallback implements ResultCallback {

	final ActivityLogin activity;

	QrLoginStateCallback(ActivityLogin activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object result) {
		activity.postQrLoginState((String) result, activity.qrUuid);
	}

	@Override
	public final void onFailure(Object reason) {
	}

}

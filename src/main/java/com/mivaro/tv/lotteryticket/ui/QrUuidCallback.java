/*
 * Passes the result of a QR request to ActivityLogin: a success casts it to String and hands it to
 * handleQrUuidResponse, while a failure is ignored.
 */
package com.mivaro.tv.lotteryticket.ui;

import com.mivaro.tv.lotteryticket.network.impl.ResultCallback;

final class QrUuidCallback implements ResultCallback {

	final ActivityLogin activity;

	QrUuidCallback(ActivityLogin activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object result) {
		activity.handleQrUuidResponse((String) result);
	}

	@Override
	public final void onFailure(Object reason) {
	}

}

package com.mivaro.tv.lotteryticket.ui;

import com.mivaro.tv.lotteryticket.network.impl.ResultCallback;

final class LoginResultHandler implements ResultCallback {

	final ActivityLogin activity;

	LoginResultHandler(ActivityLogin activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object loginResult) {
		final String loginResult2 = (String) loginResult;
		activity.handleQrUuidResponse(loginResult2);
	}

	@Override
	public final void onFailure(Object reason) {
	}

}

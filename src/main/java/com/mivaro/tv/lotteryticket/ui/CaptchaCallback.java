package com.mivaro.tv.lotteryticket.ui;

import com.mivaro.tv.lotteryticket.network.impl.ResultCallback;

final class CaptchaCallback implements ResultCallback {

	final ActivityLogin activity;

	CaptchaCallback(ActivityLogin activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object result) {
		
		String gifUrl = (String) result;
		
		activity.postQrLoginState(gifUrl, activity.qrUuid);
	}

	@Override
	public final void onFailure(Object reason) {
	}

}

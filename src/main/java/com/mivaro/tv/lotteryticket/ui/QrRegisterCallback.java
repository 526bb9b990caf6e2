/*
 * Result callback for QR registration. On success it casts the result to LoginResult and passes
 * it, with its phone number and logon password, to ActivityLogin.handleLoginResult. Failures are
 * ignored.
 */
package com.mivaro.tv.lotteryticket.ui;

import com.mivaro.tv.lotteryticket.model.LoginResult;
import com.mivaro.tv.lotteryticket.network.impl.ResultCallback;
import com.mivaro.tv.lotteryticket.util.LogUtil;

final class QrRegisterCallback implements ResultCallback {

	final ActivityLogin activity;

	QrRegisterCallback(ActivityLogin activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(final Object result) {
		LoginResult loginResult = (LoginResult) result;
		LogUtil.log("二维注册返回");
		activity.handleLoginResult(loginResult, loginResult.getPhoneNo(), loginResult.getLogonPassword());
		
	}

	@Override
	public final void onFailure(Object reason) {
	}

}

/*
 * Receives the outcome of a login request made from ActivityLogin. On success it passes the
 * LoginResult, with the phone and password the activity holds, to handleLoginResult, and on
 * failure it only logs the error code.
 */
package com.mivaro.tv.lotteryticket.ui;

import com.mivaro.tv.lotteryticket.model.LoginResult;
import com.mivaro.tv.lotteryticket.network.impl.ResultCallback;
import com.mivaro.tv.lotteryticket.util.LogUtil;

final class LoginResultCallback implements ResultCallback {
    final ActivityLogin activity;
    LoginResultCallback(ActivityLogin activityLogin) {
        this.activity = activityLogin;
    }
    @Override
    public final void onSuccess(Object result) {
        LoginResult loginResult = ( LoginResult ) result;
        activity.handleLoginResult(loginResult, activity.phone, activity.password);
    }
    @Override
    public final void onFailure(Object result) {
        LoginResult loginResult = ( LoginResult ) result;
        // A null failure result is skipped, and no failure changes the UI.
        if (loginResult != null) {
            LogUtil.log(loginResult.getErrorCode());
        }
    }
}

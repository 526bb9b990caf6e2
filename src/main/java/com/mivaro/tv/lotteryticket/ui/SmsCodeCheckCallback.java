/*
 * Interprets the server's answer to a registration step for ActivityLogin. A success result is
 * cast to RegisterStepResult and dispatched on its return code. Code 1002 continues by calling
 * registerWithPassword with the phone and password that RegisterClickListener stored on the
 * activity, a few listed codes show fixed error strings, and any other code shows the server's own
 * message. A null result shows the network error, and onFailure does nothing.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.text.TextUtils;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.model.RegisterStepResult;
import com.mivaro.tv.lotteryticket.network.impl.ResultCallback;
import com.mivaro.tv.lotteryticket.util.AppToast;

final class SmsCodeCheckCallback implements ResultCallback {
    final ActivityLogin activity;
    SmsCodeCheckCallback(ActivityLogin activityLogin) {
        this.activity =activityLogin;
    }
    @Override
    public final void onSuccess(Object result) {
        RegisterStepResult registerResult = (RegisterStepResult) result;
        if (registerResult != null) {
            if ( "1002".equals(registerResult.getReturnCode())) {
                activity.registerWithPassword(activity.phone, activity.password);
            } else if ( "1101".equals(registerResult.getReturnCode())) {
                AppToast.show(R.string.error_1101);
            } else if ( "1101".equals(registerResult.getReturnCode())) {
                AppToast.show(R.string.error_1101);
            } else if ( "1103".equals(registerResult.getReturnCode())) {
                AppToast.show(R.string.error_1103);
            } else if ( "1107".equals(registerResult.getReturnCode())) {
                AppToast.show(R.string.error_1107);
            }  else {
                // An unlisted code whose message is null or empty shows no toast at all.
                if (registerResult != null && !TextUtils.isEmpty(registerResult.getReturnMessage())) {
                    AppToast.show(registerResult.getReturnMessage());
                }
            }
        } else {
            AppToast.show(R.string.network_error);
        }
    }
    @Override
    public final void onFailure(Object result) {
    }
}

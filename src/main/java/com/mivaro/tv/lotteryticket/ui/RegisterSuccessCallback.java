/*
 * Handles the response to a registration request. A missing or empty return code counts as
 * success, which shows a toast and then logs in with the phone, password and verify code held on
 * ActivityLogin. Each known error code shows its own string resource, an unknown code shows the
 * server's return message, and a null result shows the network error. Failure callbacks do
 * nothing.
 */
package com.mivaro.tv.lotteryticket.ui;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.model.RegisterStepResult;
import com.mivaro.tv.lotteryticket.network.impl.ResultCallback;
import com.mivaro.tv.lotteryticket.util.AppToast;

final class RegisterSuccessCallback implements ResultCallback {
    final ActivityLogin activity;
    RegisterSuccessCallback(ActivityLogin activityLogin) {
        this.activity = activityLogin;
    }
    @Override
    public final void onSuccess(Object result) {
        RegisterStepResult registerResult = (RegisterStepResult) result;
        if (registerResult != null) {
            // Success is signalled only by the absence of a code: both null and "" take this
            // branch, and any non-empty code, even one the server sends on success, falls into the
            // error branches.
            if (registerResult.getReturnCode() == null || "".equals(registerResult.getReturnCode())) {
                AppToast.show("注册成功");
                // Uses activity.phone, activity.password and activity.verifyCode; phone is
                // assigned in SendSmsClickListener, so these fields must still hold the values
                // used for registration when this response arrives.
                activity.loginWithPassword(activity.phone, activity.password, activity.verifyCode);
                // 直接登录
            } else if ("E4700B07".equals(registerResult.getReturnCode())) {
                AppToast.show(R.string.error_E4700B07);
            } else if ("E4700A12".equals(registerResult.getReturnCode())) {
                AppToast.show(R.string.error_E4700A12);
            } else if ("E4700A09".equals(registerResult.getReturnCode())) {
                AppToast.show(R.string.error1_E4700A09);
            }  else if ("E4700B02".equals(registerResult.getReturnCode())||"badPassword.msg1".equals(registerResult.getReturnCode())) {
                AppToast.show(R.string.error_E4700B02);
            } else if ("ERR_LOGONID_ALREDY_EXIST.9050".equals(registerResult.getReturnCode())) {
                AppToast.show(R.string.error_ERR_LOGONID_ALREDY_EXIST_9050);
            } else if ("ERR_REGISTER_MISSING_PARAM.1001".equals(registerResult.getReturnCode())) {
                AppToast.show(R.string.error_ERR_REGISTER_MISSING_PARAM_1001);
            }  else if ("ERR_REGISTER_MISSING_PARAM.1002".equals(registerResult.getReturnCode())) {
                AppToast.show(R.string.error_ERR_REGISTER_MISSING_PARAM_1002);
            }  else if ("ERR_REGISTER_MISSING_PARAM.1003".equals(registerResult.getReturnCode())) {
                AppToast.show(R.string.error_ERR_REGISTER_MISSING_PARAM_1003);
            } else if ("ERR_REGISTER_OF_PWD_UNEQUAL.1001".equals(registerResult.getReturnCode())) {
                AppToast.show(R.string.error_ERR_REGISTER_OF_PWD_UNEQUAL_1001);
            } else if ("ERR_REGISTER_OF_LONGONID_EXIST.1001.1001".equals(registerResult.getReturnCode())) {
                AppToast.show(R.string.error_ERR_REGISTER_OF_LONGONID_EXIST_1001);
            }  else if ("ERR_EPP.1029".equals(registerResult.getReturnCode())) {
                AppToast.show(R.string.error_ERR_EPP_1029);
            }  else if ("ERR_REGISTER_FAILD.1001".equals(registerResult.getReturnCode())) {
                AppToast.show(R.string.error_ERR_REGISTER_FAILD_1001);
            }  else if ("NOT_VALIDATE".equals(registerResult.getReturnCode())) {
                AppToast.show(R.string.error_NOT_VALIDATE);
            } else {
                AppToast.show(registerResult
                        .getReturnMessage());
            }
        } else {
            AppToast.show(R.string.network_error);
        }
    }
    @Override
    public final void onFailure(Object result) {
    }
}

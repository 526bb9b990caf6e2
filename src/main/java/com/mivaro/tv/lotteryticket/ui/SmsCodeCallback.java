/*
 * Handles the response to a registration SMS code request. Return code "1001" means the code was
 * sent: the button stays disabled, focus moves to the code input, and a ResetSmsRunnable is posted
 * one second later to signal countdownHandler. Every other code, including unknown ones, enables
 * the button again with the message_sms_4 label and shows an error toast, and a null result shows
 * the network error. Failure callbacks do nothing.
 */
package com.mivaro.tv.lotteryticket.ui;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.model.RegisterStepResult;
import com.mivaro.tv.lotteryticket.network.impl.ResultCallback;
import com.mivaro.tv.lotteryticket.util.AppToast;

final class SmsCodeCallback implements ResultCallback {
    final ActivityLogin activity;
    SmsCodeCallback(ActivityLogin activityLogin) {
        this.activity = activityLogin;
    }
    @Override
    public final void onSuccess(Object result) {
        // The cast assumes the network layer delivers a RegisterStepResult, the same model type
        // used for registration responses.
        RegisterStepResult registerResult = ( RegisterStepResult ) result;
        if (registerResult != null) {
            if ("1001".equals(registerResult.getReturnCode())) {
                // The button is disabled again here even though SendSmsClickListener disabled it
                // before sending, so this branch does not rely on that earlier state.
                activity.onSmsCodeSent();
                AppToast.show(R.string.error_1001);
                activity.smsCodeButton.setEnabled(false);
                activity.smsCodeButton.setText(R.string.message_sms_5);
                // The runnable keeps this callback to reach the activity's countdownHandler;
                // posting through the button runs it on the UI thread after 1000 ms.
                activity.smsCodeButton.postDelayed(new ResetSmsRunnable( this ),1000);
                activity.smsCodeInput.requestFocus();
            } else if ("1104".equals(registerResult.getReturnCode())) {
                // Each error branch restores the button the same way so the user can request a new
                // code; only the toast text changes from code to code.
                activity.smsCodeButton.setEnabled(true);
                activity.smsCodeButton.setText(R.string.message_sms_4);
                AppToast.show(R.string.error_1104);
            } else if ("1106".equals(registerResult.getReturnCode())) {
                activity.smsCodeButton.setEnabled(true);
                activity.smsCodeButton.setText(R.string.message_sms_4);
                AppToast.show(R.string.error_1106);
            } else if ("00001".equals(registerResult.getReturnCode())) {
                activity.smsCodeButton.setEnabled(true);
                activity.smsCodeButton.setText(R.string.message_sms_4);
                AppToast.show(R.string.error_00001);
            } else if ("00002".equals(registerResult.getReturnCode())) {
                activity.smsCodeButton.setEnabled(true);
                activity.smsCodeButton.setText(R.string.message_sms_4);
                AppToast.show(R.string.error_00002);
            }  else if ("00003".equals(registerResult.getReturnCode())) {
                activity.smsCodeButton.setEnabled(true);
                activity.smsCodeButton.setText(R.string.message_sms_4);
                AppToast.show(R.string.error_00003);
            } else if ("E4700A09".equals(registerResult.getReturnCode())) {
                activity.smsCodeButton.setEnabled(true);
                activity.smsCodeButton.setText(R.string.message_sms_4);
                AppToast.show(R.string.error_E4700A09);
            } else if ("E4700A44".equals(registerResult.getReturnCode())) {
                activity.smsCodeButton.setEnabled(true);
                activity.smsCodeButton.setText(R.string.message_sms_4);
                AppToast.show(R.string.error_E4700A44);
            } else if ("E4700B09".equals(registerResult.getReturnCode())) {
                activity.smsCodeButton.setEnabled(true);
                activity.smsCodeButton.setText(R.string.message_sms_4);
                AppToast.show(R.string.error_E4700B09);
            } else if ("E4700A08".equals(registerResult.getReturnCode())) {
                activity.smsCodeButton.setEnabled(true);
                activity.smsCodeButton.setText(R.string.message_sms_4);
                AppToast.show(R.string.error_E4700A08);
            } else if ("E4700012".equals(registerResult.getReturnCode())) {
                activity.smsCodeButton.setEnabled(true);
                activity.smsCodeButton.setText(R.string.message_sms_4);
                AppToast.show(R.string.error_E4700012);
            } else if ("E4700000".equals(registerResult.getReturnCode())) {
                activity.smsCodeButton.setEnabled(true);
                activity.smsCodeButton.setText(R.string.message_sms_4);
                AppToast.show(R.string.error_E4700000);
            } else if ("ISEXIT".equals(registerResult.getReturnCode())) {
                activity.smsCodeButton.setEnabled(true);
                activity.smsCodeButton.setText(R.string.message_sms_4);
                AppToast.show(R.string.error_ISEXIT);
            } else if ("FAIL".equals(registerResult.getReturnCode())) {
                activity.smsCodeButton.setEnabled(true);
                activity.smsCodeButton.setText(R.string.message_sms_4);
                AppToast.show(R.string.error_FAIL);
            }else {
                activity.smsCodeButton.setEnabled(true);
                activity.smsCodeButton.setText(R.string.message_sms_4);
                AppToast.show(R.string.error_FAIL);
            }
        } else {
            // A null result shows network_error, and the button is still enabled so the user can
            // try again.
            activity.smsCodeButton.setEnabled(true);
            activity.smsCodeButton.setText(R.string.message_sms_4);
            AppToast.show(R.string.network_error);
        }
    }
    @Override
    public final void onFailure(Object result) {
    }
}

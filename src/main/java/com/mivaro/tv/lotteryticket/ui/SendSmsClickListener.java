/*
 * Validates the phone number and then the password before asking for a registration SMS code. Each
 * failed check shows a toast and moves focus to the field at fault. Only when every check passes
 * does it disable the send button, store the phone on the activity and call sendRegisterSms, whose
 * reply is handled by SmsCodeCallback.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.util.AppToast;
import com.mivaro.tv.lotteryticket.util.Validator;

final class SendSmsClickListener implements View.OnClickListener {
    final ActivityLogin activity;
    private final EditText passwordInput;
    SendSmsClickListener(ActivityLogin activityLogin, EditText pwdInput) {
        this.activity = activityLogin;
        this.passwordInput = pwdInput;
    }
    @Override
    public final void onClick(View v) {
        // The countdown is reset to its full length and the old code is cleared before validation,
        // so even a rejected tap does both.
        activity.remainingSeconds = activity.countdownSeconds;
        activity.smsCodeInput.setText("");
        String str = activity.phoneInput.getText().toString().trim();// 获取账户名
        if (TextUtils.isEmpty(str)) {
            AppToast.show(R.string.error_phone);
            activity.phoneInput.setFocusable(true);
            activity.phoneInput.requestFocus();
        } else if (str.length() < 11 || str.length() > 11) {
            AppToast.show(R.string.error_phone_length);
            activity.phoneInput.setFocusable(true);
            activity.phoneInput.requestFocus();
        } else if (!Validator.isPhoneNumber(str)) {
            AppToast.show(R.string.error_phone_expr);
            activity.phoneInput.setFocusable(true);
            activity.phoneInput.requestFocus();
        } else {
            String pwdString = passwordInput.getText().toString().trim();
            if (TextUtils.isEmpty(pwdString)) {
                AppToast.show(R.string.error_pwd);
                passwordInput.setFocusable(true);
                passwordInput.requestFocus();
            } else if (!Validator.isPassword(pwdString)) { // 密码格式不符
                AppToast.show(R.string.password_error);
                passwordInput.setFocusable(true);
                passwordInput.requestFocus();
            } else {

                // Disabling the button here blocks repeat taps while the request is pending;
                // SmsCodeCallback enables it again on every error path.
                activity.smsCodeButton.setEnabled(false);
                activity.smsCodeButton.setText(R.string.message_sms_5);// 设置按钮为不可用
                activity.phone = str;
                activity.sendRegisterSms();
            }
        }
    }
}

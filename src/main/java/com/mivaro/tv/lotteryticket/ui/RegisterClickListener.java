/*
 * Checks ActivityLogin's register form when the register button is clicked, then starts
 * registration. The checks run in a fixed order (phone, password, SMS code, agreement checkbox)
 * and stop at the first failure, which shows a toast and, for text fields, moves focus to that
 * input. Only when every check passes are the phone and password stored on the activity and
 * requestRegister called with the phone and code.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.util.AppToast;
import com.mivaro.tv.lotteryticket.util.Validator;

final class RegisterClickListener implements View.OnClickListener {
    final ActivityLogin activity;
    private final EditText passwordInput;
    RegisterClickListener(ActivityLogin activityLogin, EditText pwdInput) {
        this.activity = activityLogin;
        this.passwordInput = pwdInput;
    }
    @Override
    public final void onClick(View v) {
        String phone = activity.phoneInput.getText().toString().trim();
        // 手机号验证
        if (TextUtils.isEmpty(phone)) {
            AppToast.show(R.string.error_phone);
            // setFocusable(true) comes first because requestFocus does nothing on a view that is
            // not focusable.
            activity.phoneInput.setFocusable(true);
            activity.phoneInput.requestFocus();
        } else if (activity.phoneInput.length() < 11 || activity.phoneInput.length() > 11) {
            // Reached when the untrimmed field length is not exactly 11, for example 10 or 12.
            // Spaces removed by trim still count here.
            AppToast.show(R.string.error_phone_length);
            activity.phoneInput.setFocusable(true);
            activity.phoneInput.requestFocus();
        } else if (!Validator.isPhoneNumber(phone)) {
            AppToast.show(R.string.error_phone_expr);
            activity.phoneInput.setFocusable(true);
            activity.phoneInput.requestFocus();
        } else {
            String pwdString = passwordInput.getText().toString().trim();
            // 密码验证
            if (TextUtils.isEmpty(pwdString)) {
                AppToast.show(R.string.error_pwd);
                passwordInput.setFocusable(true);
                passwordInput.requestFocus();
            } else if (!Validator.isPassword(pwdString)) {
                AppToast.show(R.string.password_error);
                passwordInput.setFocusable(true);
                passwordInput.requestFocus();
            } else {
                // 验证码验证
                String verificationCode = activity.smsCodeInput.getText().toString()
                        .trim();
                if (TextUtils.isEmpty(verificationCode)) {
                    AppToast.show(R.string.error_sms_code);
                    activity.smsCodeInput.setFocusable(true);
                    activity.smsCodeInput.requestFocus();
                } else if (!activity.agreementCheckBox.isChecked()) {
                    // 阅读授权
                    AppToast.show(R.string.error_agreement);
                } else {
                    // Phone and password are kept on the activity because requestRegister receives
                    // only the phone and code. SmsCodeCheckCallback later reads both fields to
                    // call registerWithPassword.
                    activity.phone = phone;
                    activity.password = pwdString;
                    activity.requestRegister(activity.phone, verificationCode);
                }
            }
        }
    }
}

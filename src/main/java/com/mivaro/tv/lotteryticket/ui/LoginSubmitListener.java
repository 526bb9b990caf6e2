/*
 * Validates the login form on click and, once every check passes, stores the credentials on
 * ActivityLogin and starts a password login. The checks run in order: user name, password present,
 * password length, then a verify code, which is required only after an earlier failed login.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.text.TextUtils;
import android.view.View;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.util.AppToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

//登录按钮的事件侦听
final class LoginSubmitListener implements View.OnClickListener {
	final ActivityLogin activity;

	LoginSubmitListener(ActivityLogin activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		String name = activity.userNameInput.getText().toString().trim();
		String pwd = activity.loginPasswordInput.getText().toString().trim();
		if (TextUtils.isEmpty(name)) {
			AppToast.show(R.string.error_name); /* 用户名不能为空 */
			activity.userNameInput.setFocusable(true);
			activity.userNameInput.requestFocus();
		} else if (TextUtils.isEmpty(pwd)) {
			// 账号为12位数字时单独提示
			boolean flag = false;
			// A 12-digit name with an empty password shows a card-account hint instead of the
			// empty-password message, and focus does not move.
			Pattern idcardPattern = Pattern.compile("[0-9]{12}$");
			Matcher matcher = idcardPattern.matcher(name);
			flag = matcher.matches();

			if (flag) {
				AppToast.show(R.string.account_card_error);
			} else {
				AppToast.show(R.string.error_pwd); /* 密码不能为空 */
				activity.loginPasswordInput.setFocusable(true);
				activity.loginPasswordInput.requestFocus();
			}
		} else if (pwd.length() < 6 || pwd.length() > 20) {
			// A password shorter than 6 or longer than 20 characters counts as an error. After
			// three such errors, every further attempt shows the lockout message and posts a reset
			// of the counter 10 seconds later.
			if (activity.passwordErrorCount >= 3) {
				AppToast.show(R.string.logon_error);
				activity.loginPasswordInput.postDelayed(new LoginAttemptResetRunnable(this), 10000L);
			} else {
				activity.passwordErrorCount++;
				AppToast.show(R.string.logon_password_error);
			}
		} else {
			activity.passwordErrorCount = 0;
			if (activity.failedLoginCount > 0) {
				activity.verifyCode = activity.verifyCodeInput.getText().toString().trim();
				if (TextUtils.isEmpty(activity.verifyCode)) {
					AppToast.show(R.string.error_verify_code); /* 验证码不能为空 */
					activity.verifyCodeInput.setFocusable(true);
					activity.verifyCodeInput.requestFocus();
					return;
				}
			}
			activity.phone = name;
			activity.password = pwd;
			activity.loginWithPassword(name, pwd, activity.verifyCode);
		}
	}
}

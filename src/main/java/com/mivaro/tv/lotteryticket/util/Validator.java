/*
 * Two input checks, both of which need a non-null argument.
 */
package com.mivaro.tv.lotteryticket.util;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public final class Validator {

	// 11位手机号, 以1开头
	public static boolean isPhoneNumber(String phone) {
		// The pattern is anchored, so only a 1 followed by exactly ten digits passes.
		return Pattern.matches("^1[0-9]{10}$", phone);
	}

	// 密码6到20位
	public static boolean isPassword(String password) {
		// Length is counted in chars, and both 6 and 20 pass.
		return password.length() >= 6 && password.length() <= 20;
	}
}

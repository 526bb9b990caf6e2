/*
 * Result holder with getters only; there are no setters or constructor arguments, so values can
 * only arrive from outside this class, such as by deserialization.
 */
package com.mivaro.tv.lotteryticket.model;

/**
 * 登录返回结果(Gson解析，字段名与json键相同)。errorCode为空且userId不为空表示登录成功。
 */
public class LoginResult {
	private String errorCode;
	private String errorMessage;
	private String userId;
	private String phoneNo;
	private String logonPassword;
	/**
	 * When the response omits these, remainTimes stays 0 and needVerifyCode stays false.
	 */
	private int remainTimes;// 剩余登录次数
	private boolean needVerifyCode;// 是否需要输入验证码

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public String getUserId() {
		return userId;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public String getLogonPassword() {
		return logonPassword;
	}

	public int getRemainTimes() {
		return remainTimes;
	}

	public boolean isNeedVerifyCode() {
		return needVerifyCode;
	}
}

/*
 * Holds a registration response as plain mutable properties: twenty-two fields, each with one
 * getter and one setter that read or assign it directly, with no parsing, validation or derived
 * values. Nothing is set at construction, so every getter returns null until its setter runs, and
 * callers fill the object field by field before reading it back.
 */
package com.mivaro.tv.lotteryticket.model;

import java.util.List;

public class RegisterResultModel{
	private String achive;
	/**
	 * The list passed to setAddress is stored by reference and getAddress returns that same
	 * reference, so later changes a caller makes to the list show through this object.
	 */
	private List<String> address;
	private String birthDate;
	private String emailStatus;
	private String eppStatus;
	/**
	 * errorCode and errorMessage sit beside isSuccess and result as separate text fields; the
	 * class never ties them together or keeps them consistent.
	 */
	private String errorCode;
	private String errorMessage;
	private String isBindMobile;
	/**
	 * Flags such as isSuccess, isBindMobile and lockFlag are String rather than boolean, so checks
	 * on them are text comparisons and an unset value is null, not false.
	 */
	private String isSuccess;
	private String lockFlag;
	private String logonId;
	/**
	 * logonPassword is an ordinary String field with a public getter and lives as long as the
	 * object does.
	 */
	private String logonPassword;
	private String name;
	private String nickName;
	private String phoneNo;
	private String result;
	private String sex;
	private String snTeck;
	private String userId;
	private String userImageURL;
	private String userLevel;
	/**
	 * The balance is text, not a number, so any arithmetic on it needs a parse by the caller.
	 */
	private String yifubaoBalance;
	public String getAchive() {
		return achive;
	}
	public List<String> getAddress() {
		return address;
	}
	public String getBirthDate() {
		return birthDate;
	}
	public String getEmailStatus() {
		return emailStatus;
	}
	public String getEppStatus() {
		return eppStatus;
	}
	public String getErrorCode() {
		return errorCode;
	}
	public String getErrorMessage() {
		return errorMessage;
	}
	
	public String getIsBindMobile() {
		return isBindMobile;
	}
	public String getIsSuccess() {
		return isSuccess;
	}
	public String getLockFlag() {
		return lockFlag;
	}
	public String getLogonId() {
		return logonId;
	}
	public String getLogonPassword() {
		return logonPassword;
	}
	public String getName() {
		return name;
	}
	public String getNickName() {
		return nickName;
	}
	public String getPhoneNo() {
		return phoneNo;
	}
	public String getResult() {
		return result;
	}
	public String getSex() {
		return sex;
	}
	public String getSnTeck() {
		return snTeck;
	}
	public String getUserId() {
		return userId;
	}
	public String getUserImageURL() {
		return userImageURL;
	}
	public String getUserLevel() {
		return userLevel;
	}
	public String getYifubaoBalance() {
		return yifubaoBalance;
	}
	public void setAchive(String achive) {
		this.achive = achive;
	}
	/**
	 * Passing null clears the address; a non-null list is kept without copying.
	 */
	public void setAddress(List<String> address) {
		this.address = address;
	}
	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}
	public void setEmailStatus(String emailStatus) {
		this.emailStatus = emailStatus;
	}
	public void setEppStatus(String eppStatus) {
		this.eppStatus = eppStatus;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	
	public void setIsBindMobile(String isBindMobile) {
		this.isBindMobile = isBindMobile;
	}
	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}
	public void setLockFlag(String lockFlag) {
		this.lockFlag = lockFlag;
	}
	public void setLogonId(String logonId) {
		this.logonId = logonId;
	}
	public void setLogonPassword(String logonPassword) {
		this.logonPassword = logonPassword;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setSnTeck(String snTeck) {
		this.snTeck = snTeck;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUserImageURL(String userImageURL) {
		this.userImageURL = userImageURL;
	}
	public void setUserLevel(String userLevel) {
		this.userLevel = userLevel;
	}
	/**
	 * Like every setter here, this accepts any value, including null or empty text, without
	 * checks.
	 */
	public void setYifubaoBalance(String yifubaoBalance) {
		this.yifubaoBalance = yifubaoBalance;
	}
	

}

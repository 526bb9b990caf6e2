/*
 * Reads the status fields shared by response models: result code, description, error code, server
 * date and login retry hints. Subclasses parse their own JSON string, call builder(JSONObject)
 * first, then read their own nodes. The "@date" node also updates application-wide state, and two
 * error codes mark the application as logged out.
 */
package com.mivaro.tv.lotteryticket.model;

import com.mivaro.tv.lotteryticket.LotteryTicketApplication;
import com.mivaro.tv.lotteryticket.util.DateUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseModel {
	/** 请求返回的结果（==0,表示有返回结果） */
	private int result;
	/** 描述语 */
	private String desc;
	/** 错误码 */
	private String errorCode;
	/** 当前交易所处的时间 */
	private String date;
	private boolean needVerifyCode;// 第二次登录是否输入验证码
	private int remainTimes;// 剩余登录次数

	public BaseModel builder(String json) throws JSONException {
		return builder(new JSONObject(json));
	}

	/**
	 * Only result is reset on each call; the other fields keep earlier values when their keys are
	 * absent.
	 */
	public BaseModel builder(JSONObject object) throws JSONException {
		/** 默认返回值为0,在json无节点的情况下,也返回0 */
		setResult(0);

		if (object.has("xml")) {
			JSONObject jsonObject = object.getJSONObject("xml");
			if (jsonObject != null && jsonObject.has("@errorCode")) {// 获取"errorCode"节点
				setErrorCode(jsonObject.getString("@errorCode"));
			}
		}

		if (object.has("@desc")) {// 获取"desc"节点
			setDesc(object.getString("@desc"));
		}

		if (object.has("@code")) {// 获取"code"节点
			setResult(object.getInt("@code"));
		}

		// Stores both the raw string and a parsed date on the application instance, so each
		// response that carries "@date" refreshes that shared value.
		if (object.has("@date")) {// 获取"date"节点
			setDate(object.getString("@date"));
			LotteryTicketApplication.getInstance().setDateString(date);
			LotteryTicketApplication.getInstance().setDate(DateUtil.parseDate(date));
		}

		// This check sees the error code from "xml"/"@errorCode" before the top-level "errorCode"
		// below can replace it, and a match forces result to 4 whatever "@code" said.
		if ("common.2.userNotLoggedIn".equals(getErrorCode()) || "common.2.userMultiLoggedIn".equals(getErrorCode())) {
			LotteryTicketApplication.getInstance().setLoggedIn(false);
			setResult(4);
		}

		if (object.has("errorCode")) {
			setErrorCode(object.getString("errorCode"));
		}
		
		if(object.has("remainTimes")){//剩余登录次数
			setRemainTimes(object.getInt("remainTimes"));
		}
		
		if(object.has("needVerifyCode")){//第二次登录是否需要验证码
			setNeedVerifyCode(object.getBoolean("needVerifyCode"));
		}

		return this;
	}

	public String getDate() {
		return date;
	}

	public String getDesc() {
		return desc;
	}

	public String getErrorCode() {
		return errorCode;
	}
	
	public boolean getNeedVerifyCode(){
		return needVerifyCode;
	}

	public int getRemainTimes(){
		return remainTimes;
	}

	public int getResult() {
		return result;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	
	public void setNeedVerifyCode(boolean needVerifyCode){
		this.needVerifyCode = needVerifyCode;
	}

	public void setRemainTimes(int remainTimes){
		this.remainTimes = remainTimes;
	}

	public void setResult(int result) {
		this.result = result;
	}
}

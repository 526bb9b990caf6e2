/*
 * Maps one announcement entry from a JSON object into string fields, where several alternative key
 * sets feed the same fields and later checks win. An instance is created empty, filled by builder
 * and read through the getters; AnnouncementListModel uses it for the general announcement list.
 */
package com.mivaro.tv.lotteryticket.model;

import org.json.JSONException;
import org.json.JSONObject;

public class AnnouncementItemModel {
	/** 彩票代码 */
	private String pId;
	/** 开奖时间 */
	private String awardTime;
	/** 开奖期号 */
	private String code;
	/** 总投注额,冠亚军投注额 */
	private String sales;
	/** 预计奖池,冠亚军奖金 */
	private String pools;
	/** 往期返奖比 */
	private String row;
	/** 奖金 */
	private String money;
	/** 注数 */
	private String nums;

	/**
	 * Copies each key that is present and leaves the field untouched otherwise, so on a fresh
	 * instance absent keys stay null. It returns this, so a caller can construct and fill the
	 * model in one expression.
	 */
	public AnnouncementItemModel builder(JSONObject jsonObject)
			throws JSONException {

		/** 足彩公告开始 */
		if (jsonObject.has("@cp")) {
			/** 彩票代码 */
			pId = jsonObject.getString("@cp");
		}

		if (jsonObject.has("@tm")) {
			/** 开奖时间 */
			awardTime = jsonObject.getString("@tm");
		}

		if (jsonObject.has("@cc")) {
			/** 开奖期号 */
			code = jsonObject.getString("@cc");
		}

		if (jsonObject.has("@cs")) {
			/** 总投注额 */
			sales = jsonObject.getString("@cs");
		}

		if (jsonObject.has("@cm")) {
			/** 预计奖池 */
			pools = jsonObject.getString("@cm");
		}

		if (jsonObject.has("@rm")) {
			/** 往期返奖比 */
			row = jsonObject.getString("@rm");
		}

		/** 足彩公告结束 */

		/** 冠亚军开始 */
		if (jsonObject.has("@money")) {
			/** 冠亚军奖金 */
			money = jsonObject.getString("@money");
		}

		if (jsonObject.has("@nums")) {
			/** 冠亚军投注额 */
			nums = jsonObject.getString("@nums");
		}

		// Runs after the "@cp" check, so when both keys appear "@pid" decides pId.
		if (jsonObject.has("@pid")) {
			/** 彩票代码 */
			pId = jsonObject.getString("@pid");
		}
		/** 冠亚军结束 */

		if (jsonObject.has("@acode")) {
			/** 体彩开奖期号 */
			code = jsonObject.getString("@acode");
		}

		// This check and the "@acode" one above come after "@tm" and "@cc", so "@atime" overrides
		// awardTime and "@acode" overrides code when both forms are present.
		if (jsonObject.has("@atime")) {
			/** 体彩开奖时间 */
			awardTime = jsonObject.getString("@atime");
		}

		return this;
	}

	public String getAwardTime() {
		return awardTime;
	}

	public String getCode() {
		return code;
	}

	public String getMoney() {
		return money;
	}

	public String getNums() {
		return nums;
	}

	public String getPools() {
		return pools;
	}

	public String getRow() {
		return row;
	}

	public String getSales() {
		return sales;
	}

	public String getpId() {
		return pId;
	}

	public void setAwardTime(String awardTime) {
		this.awardTime = awardTime;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setNums(String nums) {
		this.nums = nums;
	}

	public void setPools(String pools) {
		this.pools = pools;
	}

	public void setRow(String row) {
		this.row = row;
	}

	public void setSales(String sales) {
		this.sales = sales;
	}

	public void setpId(String pId) {
		this.pId = pId;
	}

}

/*
 * Holds one issue record read from the JSON attributes "@pid", "@et", "@fet" and "@at". builder
 * copies only the attributes that are present, so a missing one leaves the field's previous value,
 * null on a new instance. builder returns this for chaining.
 */
package com.mivaro.tv.lotteryticket.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *	聚合奖期返回内
 */
public class StageModel {
	/**
	 * All four values are kept as the text received; no time parsing is done here.
	 */
	private String pId;
	private String awardTime;
	private String endTime;
	private String fEndTime;

	public StageModel builder(JSONObject jsonObject) throws JSONException {

		if (jsonObject.has("@pid")) {
			pId                     = jsonObject.getString("@pid");
		}
		if (jsonObject.has("@et")) {
			endTime                 = jsonObject.getString("@et");
		}
		if (jsonObject.has("@fet")) {
			fEndTime                = jsonObject.getString("@fet");
		}
		if (jsonObject.has("@at")) {
			awardTime               = jsonObject.getString("@at");
		}
		return this;
	}

	public String getAwardTime() {
		return awardTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getFEndTime() {
		return fEndTime;
	}

	public String getPid() {
		return pId;
	}

	public void setAwardTime(String awardTime) {
		this.awardTime = awardTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setFEndTime(String fEndTime) {
		this.fEndTime = fEndTime;
	}

	public void setPid(String pId) {
		this.pId = pId;
	}
}

/*
 * Reads one game's current period from a JSON object whose keys start with "@"; each field is
 * assigned only when its key is present, otherwise it keeps its current value.
 */
package com.mivaro.tv.lotteryticket.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *	彩种当前奖期：期号、截止时间、奖池
 */
public class LotteryTicketModel {
	private String gid;
	private String nowPid;
	private String nowEndTime;
	private String pools = "";

	public LotteryTicketModel builder(JSONObject jsonObject) throws JSONException {

		if (jsonObject.has("@gid")) {
			gid                     = jsonObject.getString("@gid");
		}
		if (jsonObject.has("@pid")) {
			nowPid                  = jsonObject.getString("@pid");
		}
		if (jsonObject.has("@et")) {
			nowEndTime              = jsonObject.getString("@et");
		}
		if (jsonObject.has("@pools")) {
			pools                   = jsonObject.getString("@pools");
		}
		return this;
	}

	public String getGid() {
		return gid;
	}

	public String getNowPid() {
		return nowPid;
	}

	public String getNowEndTime() {
		return nowEndTime;
	}

	public String getPools() {
		return pools;
	}
}

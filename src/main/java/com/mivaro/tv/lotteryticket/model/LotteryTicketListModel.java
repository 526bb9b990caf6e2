/*
 * Parses the current-period list: base fields from the top level, then each "row" element into a
 * LotteryTicketModel, which callers later look up by game id.
 */
package com.mivaro.tv.lotteryticket.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 	各彩种当前奖期返回
 */
public class LotteryTicketListModel  extends BaseModel {
	/**
	 * Created once per instance and only appended to, so each builder call adds its rows after any
	 * earlier ones.
	 */
	private List<LotteryTicketModel> ticketList = new ArrayList<LotteryTicketModel>();

	@Override
	public LotteryTicketListModel builder(String json) throws JSONException {
		JSONObject jsonObject            = new JSONObject(json);
		super.builder(jsonObject);

		if (jsonObject.has("row")) {
			JSONArray jsonArray         = jsonObject.getJSONArray("row");

			int len                     = jsonArray.length();
			for (int i = 0; i < len; i++) {
				LotteryTicketModel ticket = new LotteryTicketModel().builder(jsonArray.getJSONObject(i));
				ticketList.add(ticket);
			}
		}
		return this;
	}

	/**
	 * 按彩种id查找，找不到时返回空的奖期
	 */
	public LotteryTicketModel findModelByGid(String gid) {
		for (LotteryTicketModel ticket : ticketList) {
			// gid must be non-null because equals is called on it; if ids repeat, the first match
			// wins.
			if (gid.equals(ticket.getGid())) {
				return ticket;
			}
		}
		// The fallback has null gid, pid and end time and an empty pools string.
		return new LotteryTicketModel();
	}
}

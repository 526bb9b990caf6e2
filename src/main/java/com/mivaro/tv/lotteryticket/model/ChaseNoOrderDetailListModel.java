/*
 * Parses a list of chase-order detail rows: BaseModel.builder reads the shared status, then each
 * entry under "rows"/"row" becomes a ChaseNoOrderDetailModel.
 */
package com.mivaro.tv.lotteryticket.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChaseNoOrderDetailListModel extends BaseModel {
	private List<ChaseNoOrderDetailModel> chaseNoOrderDetailList;

	@Override
	public ChaseNoOrderDetailListModel builder(String json) throws JSONException {
		JSONObject jsonObject = new JSONObject(json);
		JSONObject rowsJSONObject;
		JSONArray rowJSONArray;
		JSONObject rowJSONObject;
		super.builder(jsonObject);
		// The list stays null unless both "rows" and "row" exist, so callers have to allow for
		// null.
		if (jsonObject.has("rows")) {
			rowsJSONObject = jsonObject.getJSONObject("rows");
			if (rowsJSONObject.has("row")) {
				chaseNoOrderDetailList = new ArrayList<ChaseNoOrderDetailModel>();
				// "row" comes as an array for several entries or as one object for a single entry,
				// and the catch handles the second case as a one-item list.
				try {
					rowJSONArray = rowsJSONObject.getJSONArray("row");
					final int len = rowJSONArray.length();
					for (int i = 0; i < len; i++) {
						chaseNoOrderDetailList.add(new ChaseNoOrderDetailModel().builder(rowJSONArray.getJSONObject(i)));
					}
				} catch (final Exception e) {
					rowJSONObject = rowsJSONObject.getJSONObject("row");
					chaseNoOrderDetailList.add(new ChaseNoOrderDetailModel().builder(rowJSONObject));
				}
			}
		}
		return this;
	}

	public List<ChaseNoOrderDetailModel> getChaseNoOrderDetailList() {
		return chaseNoOrderDetailList;
	}

	public void setChaseNoOrderDetailList(List<ChaseNoOrderDetailModel> chaseNoOrderDetailList) {
		this.chaseNoOrderDetailList = chaseNoOrderDetailList;
	}

}

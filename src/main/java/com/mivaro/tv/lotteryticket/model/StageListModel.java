/*
 * Parses a JSON response holding a "row" array of issue records into a list of StageModel, one per
 * element. Without "row", the list keeps its previous value, null on a fresh instance.
 */
package com.mivaro.tv.lotteryticket.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 	聚合奖期返回
 */
public class StageListModel  extends BaseModel {
	private List<StageModel> stageList;

	@Override
	public StageListModel builder(String json) throws JSONException {
		JSONObject jsonObject            = new JSONObject(json);
		super.builder(jsonObject);

		if (jsonObject.has("row")) {
			stageList                    = new ArrayList<StageModel>();
			// A "row" given as a single object rather than an array makes getJSONArray throw
			// JSONException to the caller.
			JSONArray jsonArray         = jsonObject.getJSONArray("row");

			int len                     = jsonArray.length();
			for (int i = 0; i < len; i++) {
				StageModel stage        = new StageModel().builder(jsonArray.getJSONObject(i));
				stageList.add(stage);
			}
		}
		return this;
	}

	public List<StageModel> getStageList() {
		return stageList;
	}

	public void setStageList(List<StageModel> stageList) {
		this.stageList = stageList;
	}
}

/*
 * Parses a coupon-list response: base fields come from the top-level object first, then each
 * element of the "row" array becomes a CouponModel, kept in array order.
 */
package com.mivaro.tv.lotteryticket.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 优惠券列表
 */
public class CouponListModel extends BaseModel {
	private List<CouponModel> couponList;

	@Override
	public CouponListModel builder(String json) throws JSONException {
		JSONObject jsonObject = new JSONObject(json);
		super.builder(jsonObject);
		// Replaced on every builder call, so the list is empty rather than null when "row" is
		// absent.
		couponList = new ArrayList<CouponModel>();
		if (jsonObject.has("row")) {
			JSONArray array = jsonObject.getJSONArray("row");
			final int len = array.length();
			for (int i = 0; i < len; i++) {
				couponList.add(new CouponModel().builder(array.getJSONObject(i)));
			}
		}
		return this;
	}

	public List<CouponModel> getCouponList() {
		return couponList;
	}
}

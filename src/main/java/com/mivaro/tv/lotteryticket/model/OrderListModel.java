/*
 * Parses an order list from "rows" then "row", building each entry as a purchase or chase order
 * according to the type fixed at construction.
 */
package com.mivaro.tv.lotteryticket.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代购/追号订单列表。代购订单的元素为PurchasingOrderModel，追号订单的元素为ChaseNoOrderModel，
 * 所以用List<Object>。
 */
public class OrderListModel extends BaseModel {
	/** 订单列表 */
	private List<Object> orderList;

	private OrderType type;

	public OrderListModel(OrderType orderType) {
		this.type = orderType;
	}

	@Override
	public OrderListModel builder(String json) throws JSONException {
		JSONObject jsonObject = new JSONObject(json);
		super.builder(jsonObject);
		// Replaced on each call, so the list is empty rather than null when "rows" or "row" is
		// missing.
		orderList = new ArrayList<Object>();
		if (jsonObject.has("rows")) {
			JSONObject rowsJSONObject = jsonObject.getJSONObject("rows");
			if (rowsJSONObject.has("row")) {
				// 只有一条时row是对象而不是数组
				try {
					JSONArray rowJSONArray = rowsJSONObject.getJSONArray("row");
					final int len = rowJSONArray.length();
					for (int i = 0; i < len; i++) {
						orderList.add(buildItem(rowJSONArray.getJSONObject(i)));
					}
				} catch (final Exception e) {
					// Reached when "row" is a single object; if it was an array and an element
					// failed part way, items already added stay and this read throws JSONException
					// out of builder.
					orderList.add(buildItem(rowsJSONObject.getJSONObject("row")));
				}
			}
		}
		return this;
	}

	private Object buildItem(JSONObject row) throws JSONException {
		// Any type other than CHASE_ORDER, including null, builds a PurchasingOrderModel.
		if (type == OrderType.CHASE_ORDER) {
			return new ChaseNoOrderModel().builder(row);
		}
		return new PurchasingOrderModel().builder(row);
	}

	public List<Object> getOrderList() {
		return orderList;
	}

	public OrderType getType() {
		return type;
	}

	/** 订单类型 */
	public enum OrderType {
		/** 代购订单 */
		PURCHASE_ORDER,
		/** 追号订单 */
		CHASE_ORDER
	}
}

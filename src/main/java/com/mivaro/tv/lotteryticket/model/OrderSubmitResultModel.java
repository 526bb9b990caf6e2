/*
 * Reads the project id and payment URL from a submit response; each stays null when "row" or its
 * own key is missing.
 */
package com.mivaro.tv.lotteryticket.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投注/支付返回结果：方案号和支付页面地址，在"row"对象下
 */
public class OrderSubmitResultModel extends BaseModel {
    private String projid;

    private String eppUrl;

    @Override
    public OrderSubmitResultModel builder(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        super.builder(jsonObject);
        if (jsonObject.has("row")) {
            // getJSONObject throws JSONException if "row" exists but is not an object, after the
            // base fields are already filled.
            JSONObject rowObject = jsonObject.getJSONObject("row");
            if (rowObject.has("@projid")) {
                projid = rowObject.getString("@projid");
            }
            if (rowObject.has("@eppurl")) {
                eppUrl = rowObject.getString("@eppurl");
            }
        }
        return this;
    }

    public String getProjid() {
        return projid;
    }

    public String getEppUrl() {
        return eppUrl;
    }
}

/*
 * Runs an order check on the secure checkOrder path with only the fixed json field, and parses the
 * reply with the plain BaseModel. Callers get back only the generic result and no order-specific
 * fields.
 */
package com.mivaro.tv.lotteryticket.network.impl;

import android.content.Context;

import com.mivaro.tv.lotteryticket.config.UrlConfig;
import com.mivaro.tv.lotteryticket.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

/**
 * 订单检查请求
 */
public final class OrderCheckRequest extends ApiRequest {

    /**
     * 订单检查请求
     * 
     * @param context
     */
    public OrderCheckRequest(Context context) {
        super(context);
    }

    @Override
    protected Object parseResponse(String response) throws JSONException {
        // BaseModel is enough here, because HomeOrderCheckCallback ignores the result and only
        // releases the order lock.
        BaseModel model = new BaseModel();
        return model.builder(response);
    }

    @Override
    protected String getUrl() {
        return UrlConfig.secureBaseUrl + "user/checkOrder_pp.go";
    }

    @Override
    protected List<NameValuePair> getFormParams() {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("json", "1"));
        return list;
    }
}

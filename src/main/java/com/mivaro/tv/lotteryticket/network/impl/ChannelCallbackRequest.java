/*
 * Sends a channel sync request with a fixed chanId as a query parameter to the coupon URL, and
 * turns the JSONP-style reply into a BaseModel. parseResponse accepts only a body that begins with
 * callback(, takes the JSON between the first { and the first ), and copies its resultCode into
 * the model. Any other shape gives result 9.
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
import org.json.JSONObject;

/**
 * 渠道同步请求
 */
public final class ChannelCallbackRequest extends ApiRequest {

    /**
     * 渠道同步请求
     * 
     * @param context
     */
    public ChannelCallbackRequest(Context context) {
        super(context);
    }

    @Override
    protected Object parseResponse(String response) throws JSONException {
        BaseModel model = new BaseModel();
        String callbackHead = "callback(";
        int index = response.indexOf(callbackHead);
        // 响应须以 callback( 开头，否则按失败处理
        if (index == -1 || index != 0) {
            model.setResult(9);
            return model;
        }
        // Example: for callback({"resultCode":0}), startIndex is 9, just after the 9-character
        // head, and endIndex points at the closing parenthesis. The exclusive end drops it, so the
        // text is {"resultCode":0} and the result is 0.
        int startIndex = response.indexOf('{');
        int endIndex = response.indexOf(')');
        if (startIndex == -1 || endIndex == -1) {
            model.setResult(9);
            return model;
        }
        String json = response.substring(startIndex, endIndex);
        JSONObject jsonObject = new JSONObject(json);
        // If resultCode is missing or not an integer, getInt throws JSONException, and the
        // exception leaves this method instead of producing a model.
        model.setResult(jsonObject.getInt("resultCode"));
        return model;
    }

    @Override
    protected String getUrl() {
        return UrlConfig.couponUrl;
    }

    @Override
    protected List<NameValuePair> getQueryParams() {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("chanId", "3"));
        return list;
    }
}

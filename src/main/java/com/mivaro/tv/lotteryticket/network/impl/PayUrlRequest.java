/*
 * Asks the secure trade endpoint for a mobile payment URL for an existing order. It sends the
 * order id, a group flag, and fixed source, payMethod and returnUrl fields, and parses the reply
 * with OrderSubmitResultModel.builder.
 */
package com.mivaro.tv.lotteryticket.network.impl;

import android.content.Context;

import com.mivaro.tv.lotteryticket.config.UrlConfig;
import com.mivaro.tv.lotteryticket.model.OrderSubmitResultModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

/**
 * pp版请求支付url
 */
public final class PayUrlRequest extends ApiRequest {

    /**
     * 订单id
     */
    private String orderId;

    /**
     * 是否追号标志
     */
    private boolean groupFlag;

    /**
     * pp版请求支付url
     * 
     * @param context
     * @param orderId
     * @param groupFlag 是否追号标志,false:代购 true:追号
     */
    public PayUrlRequest(Context context, String orderId, boolean groupFlag) {
        super(context);
        this.orderId = orderId;
        this.groupFlag = groupFlag;
    }

    @Override
    protected Object parseResponse(String response) throws JSONException {
        OrderSubmitResultModel model = new OrderSubmitResultModel();
        return model.builder(response);
    }

    @Override
    protected String getUrl() {
        return UrlConfig.secureBaseUrl + "trade/getMobilepayUrl_pp.go";
    }

    @Override
    protected List<NameValuePair> getFormParams() {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("json", "1"));
        // orderId is sent as bid unchanged; nothing here checks it for null or empty.
        list.add(new BasicNameValuePair("bid", orderId));
        // groupFlag true sends gflag=11 and false sends 10, matching the flag codes
        // OrderListRequest sends for chase and purchase lists.
        if (groupFlag) {
            list.add(new BasicNameValuePair("gflag", String.valueOf(11)));
        } else {
            list.add(new BasicNameValuePair("gflag", String.valueOf(10)));
        }
        // source, payMethod and returnUrl are constants and stay the same for every order.
        list.add(new BasicNameValuePair("source", "5"));
        list.add(new BasicNameValuePair("payMethod", "2"));
        list.add(new BasicNameValuePair("returnUrl", "com.example.LotteryApp://"));
        return list;
    }
}

/*
 * Fetches each lottery's current issue and prize pool and parses the reply into a
 * LotteryTicketListModel. Unlike the trade and order requests, the URL is built from
 * UrlConfig.baseUrl and not secureBaseUrl. The request takes no input, so its form holds only the
 * fixed json field.
 */
package com.mivaro.tv.lotteryticket.network.impl;

import android.content.Context;

import com.mivaro.tv.lotteryticket.config.UrlConfig;
import com.mivaro.tv.lotteryticket.model.LotteryTicketListModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

/**
 * 各彩种当前奖期和奖池请求
 */
public final class LotteryTicketListRequest extends ApiRequest {

    /**
     * 各彩种当前奖期和奖池请求
     * 
     * @param context
     */
    public LotteryTicketListRequest(Context context) {
        super(context);
    }

    @Override
    protected Object parseResponse(String response) throws JSONException {
        LotteryTicketListModel model = new LotteryTicketListModel();
        return model.builder(response);
    }

    @Override
    protected String getUrl() {
        // The URL is read from UrlConfig on each call, so a changed baseUrl applies to the next
        // request.
        return UrlConfig.baseUrl + "user/mobileStage.go";
    }

    @Override
    protected List<NameValuePair> getFormParams() {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("json", "1"));
        return list;
    }
}

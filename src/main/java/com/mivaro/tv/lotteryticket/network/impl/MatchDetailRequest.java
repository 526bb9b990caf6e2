/*
 * Asks for match details of one game by sending json=1 and gid as form fields to baseUrl plus
 * user/mobileMatch.go. The raw reply goes to SportsModel.builder, and its return value becomes the
 * parsed result.
 */
package com.mivaro.tv.lotteryticket.network.impl;

import android.content.Context;

import com.mivaro.tv.lotteryticket.config.UrlConfig;
import com.mivaro.tv.lotteryticket.model.SportsModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

/**
 * 读取赛事详情
 */
public final class MatchDetailRequest extends ApiRequest {

    /**
     * 彩种id
     */
    private String gameId;

    /**
     * 读取赛事详情
     * 
     * @param context
     * @param gameId 彩种id
     */
    public MatchDetailRequest(Context context, String gameId) {
        super(context);
        this.gameId = gameId;
    }

    @Override
    protected Object parseResponse(String response) throws JSONException {
        SportsModel model = new SportsModel();
        // A JSONException from builder passes out of parseResponse instead of producing a model.
        return model.builder(response);
    }

    @Override
    protected String getUrl() {
        return UrlConfig.baseUrl + "user/mobileMatch.go";
    }

    @Override
    protected List<NameValuePair> getFormParams() {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("json", "1"));
        // gameId is sent unchanged; a null id becomes a pair with a null value.
        list.add(new BasicNameValuePair("gid", gameId));
        return list;
    }
}

/*
 * Sends an empty form to UrlConfig.trustLoginUrl and ignores the reply, returning a new BaseModel
 * every time.
 */
package com.mivaro.tv.lotteryticket.network.impl;

import android.content.Context;

import com.mivaro.tv.lotteryticket.config.UrlConfig;
import com.mivaro.tv.lotteryticket.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 无操作的请求，不带表单参数，返回空的BaseModel
 */
public final class EmptyRequest extends ApiRequest {

    /**
     * 无操作的请求，不带表单参数，返回空的BaseModel
     * 
     * @param context
     */
    public EmptyRequest(Context context) {
        super(context);
    }

    @Override
    protected Object parseResponse(String response) {
        // The response text is never read, so any body, including an empty one, gives the same
        // model with default fields.
        return new BaseModel();
    }

    @Override
    protected String getUrl() {
        return UrlConfig.trustLoginUrl;
    }

    @Override
    protected List<NameValuePair> getFormParams() {
        return new ArrayList<NameValuePair>();
    }

}

/*
 * Fetches the logged-in user's token from the secure ppboxToken endpoint. The form holds only
 * json=1, with no user fields, and UserTokenModel.builder parses the reply.
 */
package com.mivaro.tv.lotteryticket.network.impl;

import android.content.Context;

import com.mivaro.tv.lotteryticket.config.UrlConfig;
import com.mivaro.tv.lotteryticket.model.UserTokenModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

/**
 * 请求登录用户token
 */
public final class PpboxTokenRequest extends ApiRequest {

    /**
     * 请求登录用户token
     * 
     * @param context
     */
    public PpboxTokenRequest(Context context) {
        super(context);
    }

    @Override
    protected Object parseResponse(String response) throws JSONException {
        UserTokenModel model = new UserTokenModel();
        // The caller gets builder's return value rather than the model itself, and a JSONException
        // from builder passes straight out.
        return model.builder(response);
    }

    @Override
    protected String getUrl() {
        return UrlConfig.secureBaseUrl + "user/ppboxToken_pp.go";
    }

    @Override
    protected List<NameValuePair> getFormParams() {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("json", "1"));
        return list;
    }
}

/*
 * Checks for a new version by posting a form to the checkUpdate URL and mapping the reply to
 * CheckupdateResult with Gson.
 */
package com.mivaro.tv.lotteryticket.network.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.mivaro.tv.lotteryticket.bean.CheckupdateResult;
import com.mivaro.tv.lotteryticket.config.UrlConfig;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 检查新版本
 */
public final class CheckUpdateRequest extends ApiRequest {

    /**
     * 检查新版本
     * 
     * @param context
     */
    public CheckUpdateRequest(Context context) {
        super(context);
    }

    @Override
    protected Object parseResponse(String response) {
        // Gson signals bad JSON with its own unchecked exception rather than JSONException;
        // ApiRequest catches any Exception, so such a reply still reaches onFailure.
        return new Gson().fromJson(response,
                CheckupdateResult.class);
    }

    @Override
    protected String getUrl() {
        return UrlConfig.appJsonBaseUrl + "app/checkUpdate.json";
    }

    /**
     * An empty list rather than null makes ApiRequest send the request as POST.
     */
    @Override
    protected List<NameValuePair> getFormParams() {
        // 只带公共参数(dcode、versionCode)
        return new ArrayList<NameValuePair>();
    }
}

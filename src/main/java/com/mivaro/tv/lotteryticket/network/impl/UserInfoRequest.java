/*
 * Queries user information from the secure queryMobilePbox endpoint, sending json=1 and flag=1 as
 * form fields, and converts the reply through UserInfoModel.builder. OrderListRequest uses the
 * neighbouring queryMobilePbox2 endpoint with paging fields instead.
 */
package com.mivaro.tv.lotteryticket.network.impl;

import android.content.Context;

import com.mivaro.tv.lotteryticket.config.UrlConfig;
import com.mivaro.tv.lotteryticket.model.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

/**
 * 用户信息请求
 */
public final class UserInfoRequest extends ApiRequest {

    /**
     * 用户信息请求
     * 
     * @param context
     */
    public UserInfoRequest(Context context) {
        super(context);
    }

    @Override
    protected Object parseResponse(String response) throws JSONException {
        UserInfoModel model = new UserInfoModel();
        return model.builder(response);
    }

    @Override
    protected String getUrl() {
        return UrlConfig.secureBaseUrl + "user/queryMobilePbox_pp.go";
    }

    @Override
    protected List<NameValuePair> getFormParams() {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("json", "1"));
        // flag is fixed at 1 here, unlike the 10 or 11 sent for order lists, and no paging fields
        // are added.
        list.add(new BasicNameValuePair("flag", "1"));
        return list;
    }

}

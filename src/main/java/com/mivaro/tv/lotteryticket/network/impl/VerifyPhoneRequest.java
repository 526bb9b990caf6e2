/*
 * Posts a single phone number to UrlConfig.verifyPhoneUrl as a registration check, and parses the
 * reply into a RegisterStepResult with Gson.
 */
package com.mivaro.tv.lotteryticket.network.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.mivaro.tv.lotteryticket.config.UrlConfig;
import com.mivaro.tv.lotteryticket.model.RegisterStepResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 注册请求（验证手机号）
 */
public final class VerifyPhoneRequest extends ApiRequest {

    /**
     * 手机号
     */
    private String mobileNum;

    /**
     * 注册请求
     * 
     * @param context
     * @param mobileNum 手机号
     */
    public VerifyPhoneRequest(Context context, String mobileNum) {
        super(context);
        // The number is stored unchecked; no format validation happens anywhere in this request.
        this.mobileNum = mobileNum;
    }

    @Override
    protected Object parseResponse(String response) {
        // Unlike PasswordLoginRequest, a malformed reply is not caught here, so Gson's
        // JsonSyntaxException reaches the caller.
        return new Gson().fromJson(response,
                RegisterStepResult.class);
    }

    @Override
    protected String getUrl() {
        // Read from UrlConfig on each call, so the endpoint follows its current value.
        return UrlConfig.verifyPhoneUrl;
    }

    @Override
    protected List<NameValuePair> getFormParams() {
        List<NameValuePair> formParamList = new ArrayList<NameValuePair>();
        // The key is spelled mobilenum in lower case, while EncryptedRegisterRequest sends
        // mobileNum. Keep each spelling as it stands.
        formParamList.add(new BasicNameValuePair("mobilenum", mobileNum));
        return formParamList;
    }

}

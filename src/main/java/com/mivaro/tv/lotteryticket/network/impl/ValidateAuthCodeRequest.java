/*
 * Posts the phone number and SMS code to UrlConfig.validateAuthCodeUrl as a registration step, and
 * parses the reply with Gson into a RegisterStepResult. It uses the same lower-case mobilenum key
 * and the same result type as VerifyPhoneRequest.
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
 * 注册请求（验证短信验证码）
 */
public final class ValidateAuthCodeRequest extends ApiRequest {

    /**
     * 手机号
     */
    private String mobileNum;

    /**
     * 短信验证码
     */
    private String code;

    /**
     * 注册请求
     * 
     * @param context
     * @param mobileNum 手机号
     * @param code 短信验证码
     */
    public ValidateAuthCodeRequest(Context context, String mobileNum, String code) {
        super(context);
        this.mobileNum = mobileNum;
        this.code = code;
    }

    @Override
    protected Object parseResponse(String response) {
        // No try block here, so a malformed reply throws JsonSyntaxException to the caller, while
        // an empty reply gives null.
        return new Gson().fromJson(response,
                RegisterStepResult.class);
    }

    @Override
    protected String getUrl() {
        return UrlConfig.validateAuthCodeUrl;
    }

    @Override
    protected List<NameValuePair> getFormParams() {
        List<NameValuePair> formParamList = new ArrayList<NameValuePair>();
        // Both values go out unchecked. The keys are mobilenum in lower case and code.
        formParamList.add(new BasicNameValuePair("mobilenum", mobileNum));
        formParamList.add(new BasicNameValuePair("code", code));
        return formParamList;
    }

}

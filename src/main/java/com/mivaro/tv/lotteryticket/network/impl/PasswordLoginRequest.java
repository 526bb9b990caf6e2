/*
 * Builds the password login form, posts it to UrlConfig.loginUrl and turns the JSON reply into a
 * LoginResult with Gson. getFormParams sends the username, password, captcha code, captcha uuid
 * and fixed fields. It also builds a service field whose host prefix is picked by matching text in
 * loginUrl. loginUrl therefore decides both the endpoint and the host inside service.
 * parseResponse hands the text to parseLoginResult, which catches syntax errors, so every parse
 * failure comes back as null rather than an exception.
 */
package com.mivaro.tv.lotteryticket.network.impl;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mivaro.tv.lotteryticket.config.UrlConfig;
import com.mivaro.tv.lotteryticket.model.LoginResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 登录请求
 */
public final class PasswordLoginRequest extends ApiRequest {

    /**
     * 用户名
     */
    private String username;

    /**
     * 密码
     */
    private String password;

    /**
     * 验证码
     */
    private String verifyCode;

    /**
     * 验证码seed
     */
    private String uuid;

    /**
     * 登录请求
     * 
     * @param context
     * @param username 用户名
     * @param password 密码
     * @param verifyCode 验证码
     * @param uuid 验证码seed
     */
    public PasswordLoginRequest(Context context, String username, String password, String verifyCode, String uuid) {
        // None of the four values is checked here. getFormParams later replaces a null or empty
        // verifyCode but sends username, password and uuid exactly as stored.
        super(context);
        this.username = username;
        this.password = password;
        this.verifyCode = verifyCode;
        this.uuid = uuid;
    }

    @Override
    protected Object parseResponse(String response) {
        // Returns null instead of throwing when the reply is not valid JSON, so callers must check
        // for null.
        return parseLoginResult(response);
    }

    @Override
    protected String getUrl() {
        // Read on each call, so changing UrlConfig.loginUrl moves both this endpoint and the
        // service host chosen in getFormParams.
        return UrlConfig.loginUrl;
    }

    @Override
    protected List<NameValuePair> getFormParams() {
        List<NameValuePair> formParamList = new ArrayList<NameValuePair>();
        // jsonViewType and loginTheme are fixed values sent with every login, whatever the user
        // typed.
        formParamList.add(new BasicNameValuePair("jsonViewType", "true"));
        formParamList.add(new BasicNameValuePair("username", username));
        formParamList.add(new BasicNameValuePair("password", password));
        // A null or empty code is replaced by an empty string, so the verifyCode field is always
        // sent. This also overwrites the stored field.
        if (TextUtils.isEmpty(verifyCode)) {
            verifyCode = "";
        }
        formParamList.add(new BasicNameValuePair("verifyCode", verifyCode));
        formParamList.add(new BasicNameValuePair("uuid", uuid));
        formParamList.add(new BasicNameValuePair("loginTheme", "b2c"));

        // The auth host follows the login environment. pre is checked before sit, and any other
        // loginUrl falls back to member.example.
        StringBuilder sb = new StringBuilder();
        if (UrlConfig.loginUrl.contains("passport-pre.example")) {
            sb.append("https://member-pre.example/webapp/wcs/stores/auth?targetUrl=");
        } else if (UrlConfig.loginUrl.contains("passport-sit.example")) {
            sb.append("https://member-sit.example/webapp/wcs/stores/auth?targetUrl=");
        } else {
            sb.append("https://member.example/webapp/wcs/stores/auth?targetUrl=");
        }
        // The servlet base and the fixed path are appended straight after targetUrl= with no
        // separator or encoding added here. b2cServletUrl must therefore end where the path can
        // follow directly.
        sb.append(UrlConfig.b2cServletUrl);
        sb.append("SNiPhoneAppLogonCouponViewpp?storeId=10052");
        formParamList.add(new BasicNameValuePair("service", sb.toString()));

        return formParamList;
    }

    /**
     * 将响应的数据解析为java对象
     * 
     * @param result
     * @return 得到的结果对象，解析失败时为null
     */
    private static LoginResult parseLoginResult(String result) {
        // Starts as null, so a caught syntax error leaves null as the result.
        LoginResult asLoginResult = null;
        Gson gson = new Gson();
        try {
            // Gson also returns null for an empty reply, so null covers both cases.
            asLoginResult = gson.fromJson(result, LoginResult.class);
        } catch (JsonSyntaxException e) {
            // Only JsonSyntaxException is caught. Its trace is printed and the method falls
            // through to return null.
            e.printStackTrace();
        }

        return asLoginResult;
    }

}

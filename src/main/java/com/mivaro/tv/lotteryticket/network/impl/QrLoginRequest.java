/*
 * Finishes a QR code login by posting the QR uuid to the qrLogin path under passportIdsUrl. The
 * JSON reply is parsed with Gson into a LoginResult, or null when it is not valid JSON. Like
 * QrLoginStateRequest, the form carries nothing but the uuid.
 */
package com.mivaro.tv.lotteryticket.network.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mivaro.tv.lotteryticket.config.UrlConfig;
import com.mivaro.tv.lotteryticket.model.LoginResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 二维码确认后的登录请求
 */
public final class QrLoginRequest extends ApiRequest {

    /**
     * 二维码uuid
     */
    private String uuid;

    /**
     * 二维码确认后的登录请求
     * 
     * @param context
     * @param uuid 二维码uuid
     */
    public QrLoginRequest(Context context, String uuid) {
        super(context);
        this.uuid = uuid;
    }

    @Override
    protected Object parseResponse(String response) {
        // 响应不是合法json时返回null
        LoginResult loginResult = null;
        try {
            // A new Gson is made per reply. An empty reply also yields null, so a null check
            // covers both that case and a malformed reply.
            loginResult = new Gson().fromJson(response, LoginResult.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return loginResult;
    }

    @Override
    protected String getUrl() {
        return UrlConfig.passportIdsUrl + "qrLogin";
    }

    @Override
    protected List<NameValuePair> getFormParams() {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("uuid", uuid));
        return list;
    }
}

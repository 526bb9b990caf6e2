/*
 * Polls the qrLoginState path under passportIdsUrl with the QR uuid and returns the reply text
 * unparsed. QrLoginStateCallback casts that String and passes it to ActivityLogin.postQrLoginState
 * together with the activity's current qrUuid.
 */
package com.mivaro.tv.lotteryticket.network.impl;

import android.content.Context;

import com.mivaro.tv.lotteryticket.config.UrlConfig;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 查询二维码登录状态，返回原始响应字符串
 */
public final class QrLoginStateRequest extends ApiRequest {

    /**
     * 二维码uuid
     */
    private String uuid;

    /**
     * 查询二维码登录状态
     * 
     * @param context
     * @param uuid 二维码uuid
     */
    public QrLoginStateRequest(Context context, String uuid) {
        super(context);
        this.uuid = uuid;
    }

    @Override
    protected Object parseResponse(String response) {
        // No parsing happens here, so this step never throws and the caller reads the state from
        // the raw string.
        return response;
    }

    @Override
    protected String getUrl() {
        return UrlConfig.passportIdsUrl + "qrLoginState";
    }

    @Override
    protected List<NameValuePair> getFormParams() {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("uuid", uuid));
        return list;
    }
}

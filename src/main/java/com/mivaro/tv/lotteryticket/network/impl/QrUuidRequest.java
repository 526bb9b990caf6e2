/*
 * Requests a new QR login uuid from the qrUuid path under passportIdsUrl, sending no form fields.
 * It returns the raw reply so the caller extracts the uuid itself.
 */
package com.mivaro.tv.lotteryticket.network.impl;

import android.content.Context;

import com.mivaro.tv.lotteryticket.config.UrlConfig;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 获取二维码登录的uuid，返回原始响应字符串
 */
public final class QrUuidRequest extends ApiRequest {

    /**
     * 获取二维码登录的uuid
     * 
     * @param context
     */
    public QrUuidRequest(Context context) {
        super(context);
    }

    @Override
    protected Object parseResponse(String response) {
        // Returned as is, so an empty or error body reaches the caller unchanged.
        return response;
    }

    @Override
    protected String getUrl() {
        return UrlConfig.passportIdsUrl + "qrUuid";
    }

    @Override
    protected List<NameValuePair> getFormParams() {
        // 空列表而不是null，以POST发送
        return new ArrayList<NameValuePair>();
    }
}

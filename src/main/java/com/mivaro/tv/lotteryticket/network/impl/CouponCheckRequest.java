/*
 * Posts the bet's lottery id, amount and chosen coupon numbers to the checkCoupon path under the
 * secure base URL, and parses the reply into a CouponListModel. The constructor or updateParams
 * stores the three values, and getFormParams reads them only when it is called. A reused instance
 * therefore sends whatever updateParams last stored. The form, URL and parser are the three
 * ApiRequest overrides.
 */
package com.mivaro.tv.lotteryticket.network.impl;

import android.content.Context;

import com.mivaro.tv.lotteryticket.config.UrlConfig;
import com.mivaro.tv.lotteryticket.model.CouponListModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

/**
 * 校验所选优惠券，返回其中本次投注可用的
 */
public final class CouponCheckRequest extends ApiRequest {

    /**
     * 彩种id
     */
    private String lotteryId;

    /**
     * 投注金额
     */
    private String amount;

    /**
     * 所选优惠券编号，逗号分隔
     */
    private String couponNos;

    /**
     * 校验所选优惠券
     * 
     * @param context
     * @param lotteryId 彩种id
     * @param amount 投注金额
     * @param couponNos 优惠券编号，逗号分隔
     */
    public CouponCheckRequest(Context context, String lotteryId, String amount, String couponNos) {
        super(context);
        this.lotteryId = lotteryId;
        this.amount = amount;
        this.couponNos = couponNos;
    }

    /**
     * Replaces all three values in place so one instance can serve a changed bet. It sends nothing
     * by itself; the new values apply on the next getFormParams call.
     */
    public void updateParams(String lotteryId, String amount, String couponNos) {
        this.lotteryId = lotteryId;
        this.amount = amount;
        this.couponNos = couponNos;
    }

    @Override
    protected Object parseResponse(String response) throws JSONException {
        CouponListModel model = new CouponListModel();
        // A new model is built for each reply, so no parsed state carries over between calls, and
        // a JSONException from builder reaches the caller.
        return model.builder(response);
    }

    @Override
    protected String getUrl() {
        return UrlConfig.secureBaseUrl + "trade/checkCoupon_pp.go";
    }

    @Override
    protected List<NameValuePair> getFormParams() {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("json", "1"));
        // gid carries lotteryId and money carries amount. Both go out unchanged as strings, with
        // no formatting or checks here.
        list.add(new BasicNameValuePair("gid", lotteryId));
        list.add(new BasicNameValuePair("money", amount));
        list.add(new BasicNameValuePair("couponNos", couponNos));
        return list;
    }
}

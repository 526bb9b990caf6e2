/*
 * Asks the queryCoupon path under the secure base URL which coupons fit a bet of the given lottery
 * and amount, and parses the reply into the same CouponListModel the check request uses. The
 * fields are read when getFormParams runs, so updateParams can retarget one instance before it is
 * sent again.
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
 * 查询本次投注可用的优惠券
 */
public final class CouponQueryRequest extends ApiRequest {

    /**
     * 彩种id
     */
    private String lotteryId;

    /**
     * 投注金额
     */
    private String amount;

    /**
     * 查询本次投注可用的优惠券
     * 
     * @param context
     * @param lotteryId 彩种id
     * @param amount 投注金额
     */
    public CouponQueryRequest(Context context, String lotteryId, String amount) {
        super(context);
        this.lotteryId = lotteryId;
        this.amount = amount;
    }

    /**
     * Changes only the stored values. The next getFormParams call sends them.
     */
    public void updateParams(String lotteryId, String amount) {
        this.lotteryId = lotteryId;
        this.amount = amount;
    }

    @Override
    protected Object parseResponse(String response) throws JSONException {
        CouponListModel model = new CouponListModel();
        return model.builder(response);
    }

    @Override
    protected String getUrl() {
        return UrlConfig.secureBaseUrl + "trade/queryCoupon_pp.go";
    }

    @Override
    protected List<NameValuePair> getFormParams() {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("json", "1"));
        // amount is sent as given under the key money, with no formatting here.
        list.add(new BasicNameValuePair("gid", lotteryId));
        list.add(new BasicNameValuePair("money", amount));
        return list;
    }
}

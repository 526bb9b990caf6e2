/*
 * Submits a bet order to the submitOrder path under the secure base URL and parses the reply into
 * an OrderSubmitResultModel. One constructor fills the chase fields (period count) and the other
 * fills the coupon fields (coupon amount and numbers). getFormParams decides which group to send
 * only by whether periods is above 1. Both paths share the lottery, issue, codes, multiple and
 * money fields, plus three fixed fields sent on every order.
 */
package com.mivaro.tv.lotteryticket.network.impl;

import android.content.Context;

import com.mivaro.tv.lotteryticket.config.UrlConfig;
import com.mivaro.tv.lotteryticket.model.OrderSubmitResultModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

/**
 * pp版提交投注订单（代购或追号），返回方案号和支付url
 */
public final class OrderSubmitByWapRequest extends ApiRequest {

    /**
     * 彩种id, sent under the key gid.
     */
    private String gid;

    /**
     * 期号，竞彩足球为空
     */
    private String pid;

    /**
     * 追号期数，代购为0
     */
    private int periods;

    /**
     * 投注号码
     */
    private String codes;

    /**
     * 倍数, sent as a decimal string under the key mulity.
     */
    private int multiple;

    /**
     * The order amount in whole units, sent unchanged under money. The coupon amount goes
     * separately under coupon.
     */
    private int money;

    /**
     * 优惠券金额
     */
    private double couponMoney;

    /**
     * 优惠券编号，逗号分隔
     */
    private String couponNos;

    /**
     * 追号订单
     * 
     * @param context
     * @param gid 彩种id
     * @param pid 期号
     * @param periods 追号期数
     * @param codes 投注号码
     * @param multiple 倍数
     * @param money 金额
     */
    public OrderSubmitByWapRequest(Context context, String gid, String pid, int periods, String codes,
            int multiple, int money) {
        // couponMoney and couponNos keep their defaults of 0.0 and null with this constructor.
        super(context);
        this.gid = gid;
        this.pid = pid;
        this.periods = periods;
        this.codes = codes;
        this.multiple = multiple;
        this.money = money;
    }

    /**
     * 代购订单，可使用优惠券
     * 
     * @param context
     * @param gid 彩种id
     * @param pid 期号
     * @param codes 投注号码
     * @param multiple 倍数
     * @param money 金额
     * @param couponMoney 优惠券金额
     * @param couponNos 优惠券编号
     */
    public OrderSubmitByWapRequest(Context context, String gid, String pid, String codes, int multiple,
            int money, double couponMoney, String couponNos) {
        // periods stays 0 here, which sends getFormParams down the coupon branch.
        super(context);
        this.gid = gid;
        this.pid = pid;
        this.codes = codes;
        this.multiple = multiple;
        this.money = money;
        this.couponMoney = couponMoney;
        this.couponNos = couponNos;
    }

    @Override
    protected Object parseResponse(String response) throws JSONException {
        OrderSubmitResultModel model = new OrderSubmitResultModel();
        return model.builder(response);
    }

    @Override
    protected String getUrl() {
        return UrlConfig.secureBaseUrl + "trade/submitOrder_pp.go";
    }

    @Override
    protected List<NameValuePair> getFormParams() {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("json", "1"));
        list.add(new BasicNameValuePair("gid", gid));
        list.add(new BasicNameValuePair("pid", pid));
        list.add(new BasicNameValuePair("codes", codes));
        list.add(new BasicNameValuePair("mulity", String.valueOf(multiple)));
        list.add(new BasicNameValuePair("money", String.valueOf(money)));
        // Only more than one period adds pnums. For example, periods 3 sends pnums=3 and no coupon
        // fields. Periods 0 or 1 instead sends coupon and couponNo, where couponMoney 2.0 becomes
        // "2.0" through String.valueOf.
        if (periods > 1) {
            list.add(new BasicNameValuePair("pnums", String.valueOf(periods)));
        } else {
            list.add(new BasicNameValuePair("coupon", String.valueOf(couponMoney)));
            list.add(new BasicNameValuePair("couponNo", couponNos));
        }
        // These three fixed fields are added on every order, chase or not.
        list.add(new BasicNameValuePair("source", "5"));
        list.add(new BasicNameValuePair("payMethod", "2"));
        list.add(new BasicNameValuePair("returnUrl", "com.example.LotteryApp://"));
        return list;
    }
}

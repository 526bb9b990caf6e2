/*
 * Requests one page of purchase or chase orders from the secure queryMobilePbox2 endpoint. The
 * chaseOrder flag fixed in the constructor drives both sides: it picks flag 11 or 10 in the form
 * and the matching OrderListModel.OrderType when parsing, so the two agree for any one instance.
 */
package com.mivaro.tv.lotteryticket.network.impl;

import android.content.Context;

import com.mivaro.tv.lotteryticket.config.UrlConfig;
import com.mivaro.tv.lotteryticket.model.OrderListModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

/**
 * 代购和追号订单列表请求
 */
public final class OrderListRequest extends ApiRequest {

    /**
     * 当前页码
     */
    private int pageNum;

    /**
     * 每页数目
     */
    private int pageSize;

    /**
     * false:请求代购订单列表
     * true:请求追号订单列表
     */
    private boolean chaseOrder;

    /**
     * 代购和追号订单列表请求
     * 
     * @param context
     * @param pageNum
     * @param chaseOrder false:请求代购订单列表 true:请求追号订单列表
     */
    public OrderListRequest(Context context, int pageNum, boolean chaseOrder) {
        super(context);
        this.pageNum = pageNum;
        // Page size is fixed at 10 and cannot be set from outside. pageNum is sent as given, with
        // no range check.
        this.pageSize = 10;
        this.chaseOrder = chaseOrder;
    }

    @Override
    protected Object parseResponse(String response) throws JSONException {
        // The two branches differ only in the OrderType passed to the model, which has to match
        // the flag sent by getFormParams.
        if (chaseOrder) {
            OrderListModel model = new OrderListModel(
                    OrderListModel.OrderType.CHASE_ORDER);
            return model.builder(response);
        } else {
            OrderListModel model = new OrderListModel(
                    OrderListModel.OrderType.PURCHASE_ORDER);
            return model.builder(response);
        }
    }

    @Override
    protected String getUrl() {
        return UrlConfig.secureBaseUrl + "user/queryMobilePbox2_pp.go";
    }

    @Override
    protected List<NameValuePair> getFormParams() {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("json", "1"));
        list.add(new BasicNameValuePair("tp", "0"));
        list.add(new BasicNameValuePair("tr", "0"));
        // chaseOrder true sends flag 11 and false sends 10, the same codes PayUrlRequest sends as
        // gflag.
        if (chaseOrder) {
            list.add(new BasicNameValuePair("flag", "11"));
        } else {
            list.add(new BasicNameValuePair("flag", "10"));
        }
        // Example: new OrderListRequest(ctx, 2, false) sends json=1, tp=0, tr=0, flag=10, pn=2 and
        // ps=10.
        list.add(new BasicNameValuePair("pn", String.valueOf(pageNum)));
        list.add(new BasicNameValuePair("ps", String.valueOf(pageSize)));
        return list;
    }
}

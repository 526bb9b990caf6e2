/*
 * Loads one order's detail by lottery id and order id from the queryOrderDetail path. The
 * chaseOrder flag set at construction drives both sides of the exchange: it picks the flag value
 * in the form and the model class that parses the reply. A caller must therefore cast the returned
 * object according to the same flag it passed.
 */
package com.mivaro.tv.lotteryticket.network.impl;

import android.content.Context;

import com.mivaro.tv.lotteryticket.config.UrlConfig;
import com.mivaro.tv.lotteryticket.model.ChaseNoOrderDetailListModel;
import com.mivaro.tv.lotteryticket.model.PurchasingOrderDetailModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

/**
 * 代购和追号订单详情请求
 */
public final class OrderDetailRequest extends ApiRequest {

    /**
     * 彩种id
     */
    private String gid;

    /**
     * 代购方案号或追号批号
     */
    private String orderId;

    /**
     * false:代购订单详情 true:追号订单详情
     */
    private boolean chaseOrder;

    /**
     * 代购和追号订单详情请求
     * 
     * @param context
     * @param gid 彩种id
     * @param orderId 代购方案号或追号批号
     * @param chaseOrder false:代购订单 true:追号订单
     */
    public OrderDetailRequest(Context context, String gid, String orderId, boolean chaseOrder) {
        super(context);
        this.gid = gid;
        this.orderId = orderId;
        this.chaseOrder = chaseOrder;
    }

    @Override
    protected Object parseResponse(String response) throws JSONException {
        // true yields a ChaseNoOrderDetailListModel and false a PurchasingOrderDetailModel. These
        // are two unrelated result types behind one Object.
        if (chaseOrder) {
            ChaseNoOrderDetailListModel model = new ChaseNoOrderDetailListModel();
            return model.builder(response);
        } else {
            PurchasingOrderDetailModel model = new PurchasingOrderDetailModel();
            return model.builder(response);
        }
    }

    @Override
    protected String getUrl() {
        return UrlConfig.secureBaseUrl + "user/queryOrderDetail_pp.go";
    }

    @Override
    protected List<NameValuePair> getFormParams() {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("json", "1"));
        list.add(new BasicNameValuePair("gid", gid));
        // orderId goes out under the key hid.
        list.add(new BasicNameValuePair("hid", orderId));
        // The flag sent here and the parser chosen in parseResponse follow the same field, so they
        // always match. For example, chaseOrder true sends flag 11 and parses a chase list, while
        // false sends 10 and parses a purchase detail.
        if (chaseOrder) {
            list.add(new BasicNameValuePair("flag", "11"));
        } else {
            list.add(new BasicNameValuePair("flag", "10"));
        }
        return list;
    }
}

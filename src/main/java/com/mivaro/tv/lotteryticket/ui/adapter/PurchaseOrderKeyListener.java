/*
 * Handles D-pad key-down events on one purchase-order row through the adapter's orderListener.
 * Left and right call the two clear callbacks and are consumed even without a listener. Centre or
 * Enter chooses the lottery by the order's gid, and passes the buy id only for an order awaiting
 * payment. Down on the last row asks for a refresh every time, without the selected-position check
 * that OrderItemKeyListener makes, and returns false so focus can still move.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.view.KeyEvent;
import android.view.View;

import com.mivaro.tv.lotteryticket.model.PurchasingOrderModel;

final class PurchaseOrderKeyListener implements View.OnKeyListener {
    final MyLotteryAdapter host;
    private final PurchasingOrderModel order;
    private final int position;

    PurchaseOrderKeyListener(MyLotteryAdapter host, PurchasingOrderModel order, int position) {
        this.host = host;
        this.order = order;
        this.position = position;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (host.orderListener != null) {
                    host.orderListener.onPurchaseClear();
                }
                return true;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (host.orderListener != null) {
                    host.orderListener.onChaseClear();
                }
                return true;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER
                    || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                if (host.orderListener != null) {
                    // Only an exact match with the fixed status string sends the order's ibuyid;
                    // any other status sends an empty string. getOrderStatus must not be null
                    // here, since equals is called on it.
                    if (order.getOrderStatus().equals("等待支付")) {
                        host.orderListener.onLotteryChosen(order.getGid(),
                                order.getIbuyid());
                    } else {
                        host.orderListener.onLotteryChosen(order.getGid(), "");
                    }
                }
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                // Last row means position == getCount() - 1. For example, with 5 rows only
                // position 4 triggers a refresh.
                if (host.orderListener != null
                        && position == host.getCount() - 1) {
                    host.orderListener.onRefreshRequested();
                }
            }
        }
        return false;
    }
}

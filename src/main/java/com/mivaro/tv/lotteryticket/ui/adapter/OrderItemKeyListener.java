/*
 * Turns D-pad key-down events on one order row into calls on the adapter's orderListener. Left and
 * right call the purchase-clear and chase-clear callbacks. Centre or Enter reports this row's
 * position together with the order's gid and projid. Left, right, centre and Enter are consumed
 * even when no listener is set. Down returns false, so the list still moves focus, after possibly
 * asking for a refresh when it is pressed on the last row.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.view.KeyEvent;
import android.view.View;

import com.mivaro.tv.lotteryticket.model.PurchasingOrderModel;

final class OrderItemKeyListener implements View.OnKeyListener {
    final MyLotteryAdapter host;
    /**
     * The row index captured when the listener was made; a recycled row gets a new listener rather
     * than an updated one.
     */
    private final int position;
    private final PurchasingOrderModel order;

    OrderItemKeyListener(MyLotteryAdapter host, int position, PurchasingOrderModel order) {
        this.host = host;
        this.position = position;
        this.order = order;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Key-up events and every other key fall through to false, so normal view handling still
        // runs.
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
                    host.orderListener.onItemSelected(position, order.getGid(),
                            order.getProjid());
                }
                return true;
            }
            // A refresh is asked for only on the last row and only if the adapter's
            // selectedPosition is not that row. For example, with 10 rows, position 9 and
            // selectedPosition 3, the refresh fires; with selectedPosition 9 it does not.
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                if (host.orderListener != null
                        && position == host.getCount() - 1) {
                    if (host.selectedPosition != position) {
                        host.orderListener.onRefreshRequested();
                    }
                }
            }
        }
        return false;
    }
}

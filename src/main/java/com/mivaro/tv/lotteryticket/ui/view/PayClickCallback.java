/*
 * Notifies an owner that a pay button was clicked.
 */
package com.mivaro.tv.lotteryticket.ui.view;

public interface PayClickCallback {

    /**
     * 当支付按钮被点击时回调此接口
     */
    void onPayClicked();
}

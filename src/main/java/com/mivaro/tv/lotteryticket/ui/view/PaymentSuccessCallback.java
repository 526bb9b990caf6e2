package com.mivaro.tv.lotteryticket.ui.view;

/**
 * Description: 支付成功弹窗跳转接口
 */
public interface PaymentSuccessCallback {

    /**
     * 去查看订单
     */
    void onWatchOrder();

    /**
     * 继续购买
     */
    void onBetAgain();
}

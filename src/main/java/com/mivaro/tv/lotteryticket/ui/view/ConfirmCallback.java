package com.mivaro.tv.lotteryticket.ui.view;

/**
 * Coupon popup outcomes. onCouponsApplied receives the selected coupon numbers as twigeTrace.
 */
public interface ConfirmCallback {

    /**
     * 当红包使用弹窗消失时回调此接口
     */
    void onDismissed();

    void onSelectionChanged(boolean touched);

    /**
     * 当优惠券应用成功时回调此接口
     *
     * @param couponMoney 可支付红包金额
     * @param twigeTrace 使用的红包列表
     */
    void onCouponsApplied(double couponMoney, String twigeTrace);
}

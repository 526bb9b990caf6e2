package com.mivaro.tv.lotteryticket.ui.view;

/**
 * Coupon popup outcomes. onCouponsApplied receives the selected coupon numbers as couponNos.
 */
public interface ConfirmCallback {

    /**
     * 当红包使用弹窗消失时回调此接口
     */
    void onDismissed();

    void onSelectionChanged(boolean releaseOrderLock);

    /**
     * 当优惠券应用成功时回调此接口
     *
     * @param couponMoney 可支付红包金额
     * @param couponNos 使用的红包列表
     */
    void onCouponsApplied(double couponMoney, String couponNos);
}

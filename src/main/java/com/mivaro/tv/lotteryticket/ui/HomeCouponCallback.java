/*
 * Receives the result of the available-coupon query during checkout and either shows the coupon
 * popup or submits the order straight away. Both paths read the pending order fields (orderType,
 * lotteryId, issue, numbers, multiple, amount, periods), so the activity must set them before it
 * starts the query.
 */
package com.mivaro.tv.lotteryticket.ui;

import com.mivaro.tv.lotteryticket.model.CouponListModel;
import com.mivaro.tv.lotteryticket.network.impl.ResultCallback;

/**
 * 可用优惠
 */
final class HomeCouponCallback implements ResultCallback {
    /**
     * Instantiates a new home query coupon callback.
     * 
     * @param activity
     *            the activity
     */
    HomeCouponCallback(HomeActivity activity) {
        this.activity = activity;
    }

    final HomeActivity activity;

    @Override
    public final void onSuccess(Object resultObject) {
        final CouponListModel couponListModel = (CouponListModel) resultObject;
        // A null model or any nonzero result falls back to submitting without a coupon, with 0 and
        // an empty string as the last two arguments, the same as onFailure.
        if (couponListModel == null || couponListModel.getResult() != 0) {
            // 查询优惠异常,继续提交订单
            activity.submitOrder(activity.orderType, activity.lotteryId, activity.issue, activity.numbers,
                    activity.multiple, activity.amount, activity.periods, 0, "");
        } else {
            activity.useCouponsPopup.setData(activity.lotteryId, activity.amount, couponListModel.getCouponList());
            activity.useCouponsPopup.show();
        }
    }

    @Override
    public final void onFailure(Object resultObject) {
        // 查询优惠失败,继续提交订单
        activity.submitOrder(activity.orderType, activity.lotteryId, activity.issue, activity.numbers,
                activity.multiple, activity.amount, activity.periods, 0, "");
    }
}

/*
 * Applies a freshly loaded coupon list to the coupon popup while keeping the user's choices. Each
 * local coupon that is selected marks the new coupon with the same coupon number as selected. The
 * new list then replaces the owner's list and the adapter's items, and the selected count and
 * money text are recomputed.
 */
package com.mivaro.tv.lotteryticket.ui.view;

import com.mivaro.tv.lotteryticket.model.CouponListModel;
import com.mivaro.tv.lotteryticket.model.CouponModel;
import com.mivaro.tv.lotteryticket.network.impl.ResultCallback;

import java.util.List;

final class CouponSelectCallback implements ResultCallback {
    final UseCouponsPopup owner;

    CouponSelectCallback(UseCouponsPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object data) {
        CouponListModel couponListModel = (CouponListModel) data;
        // A null model or any nonzero result leaves the current list and its selection untouched.
        if ((couponListModel == null) || (couponListModel.getResult() != 0)) { //失败
            return;
        }

        List<CouponModel> newCoupons = couponListModel.getCouponList();

        //使用本地红包的选中状态更新新的红包列表
        List<CouponModel> localCoupons = owner.coupons;
        for (int localIndex = 0; localIndex < localCoupons.size(); localIndex++) {
            CouponModel localCoupon = localCoupons.get(localIndex);
            for (int newIndex = 0; newIndex < newCoupons.size(); newIndex++) {
                CouponModel newCoupon = newCoupons.get(newIndex);
                if ((localCoupon.getCouponNo().equals(newCoupon.getCouponNo()))) { //存在
                    if (localCoupon.isSelect()) { //选中
                        newCoupon.setSelect(true);
                    }
                    break; //存在，直接跳出
                }
            }
        }

        //刷新红包全集，选中状态
        owner.couponAdapter.notifyDataSetChanged();
        // The owner's field and the adapter both receive the new list, so later reads of
        // owner.coupons and the adapter see the same coupons.
        owner.coupons = newCoupons;
        owner.couponAdapter.replaceItems(owner.coupons);
        owner.couponAdapter.notifyDataSetChanged();
        owner.selectedCount = owner.collectSelected();
        owner.updateMoneyText(); //刷新金额
    }

    @Override
    public final void onFailure(Object error) {
    }
}

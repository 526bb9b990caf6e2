/*
 * Handles the server's reply to a coupon check for the coupon popup by matching the popup's local
 * coupon list against the coupons the server still returns. When the returned count differs from
 * the owner's selected count, each local coupon is selected only if its number appears in the
 * server list. The adapter, the selected count and the money text are then refreshed in that
 * order. If use-now is pending, the popup is closed afterwards and the caller gets either the
 * applied coupons or a plain dismissal.
 */
package com.mivaro.tv.lotteryticket.ui.view;

import com.mivaro.tv.lotteryticket.model.CouponListModel;
import com.mivaro.tv.lotteryticket.model.CouponModel;
import com.mivaro.tv.lotteryticket.network.impl.ResultCallback;
import com.mivaro.tv.lotteryticket.util.ToastUtil;

import java.util.List;

final class CouponRefreshCallback implements ResultCallback {
    final UseCouponsPopup owner;

    CouponRefreshCallback(UseCouponsPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object data) {
        CouponListModel model = (CouponListModel) data;
        // Result codes 0 and 3 both count as a usable list; any other code only shows the server's
        // description.
        if ((model.getResult() == 0) || (model.getResult() == 3)) {
            List<CouponModel> coupons = model.getCouponList();
            // Matching counts skip the rematch and the toasts entirely; e.g. 3 selected locally
            // and 2 returned deselects the local coupon missing from the reply.
            if (coupons.size() != owner.selectedCount) {

                //使用本地存储的红包，根据服务器数据判断选中状态
                List<CouponModel> localCoupons = owner.coupons;
                for (int localIndex = 0; localIndex < localCoupons.size(); localIndex++) {
                    CouponModel localCoupon = localCoupons.get(localIndex);
                    boolean localValid = false; //红包存在标记
                    for (int serverIndex = 0; serverIndex < coupons.size(); serverIndex++) {
                        CouponModel serverCoupon = coupons.get(serverIndex);
                        if (localCoupon.getCouponNo().equals(serverCoupon.getCouponNo())) { //存在
                            localValid = true;
                            break; //跳出服务器红包遍历
                        }
                    }
                    if (localValid) { //服务器返回红包包含本地红包，选中
                        localCoupon.setSelect(true);
                    } else { //否则，不选中
                        localCoupon.setSelect(false);
                    }
                }

                owner.couponAdapter.notifyDataSetChanged(); //刷新适配器
                owner.selectedCount = owner.collectSelected();
                owner.updateMoneyText(); //刷新金额

                // Without a pending use-now the list is queried again after the toast; with one,
                // only the toast is shown because the popup closes below.
                if (!owner.useNowPending) {
                    ToastUtil.show(owner.context, "已剔除部分不适用此订单的券");
                    owner.queryCoupons();
                } else { //通知用户
                    ToastUtil.show(owner.context, "您勾选券中包含无效用券，已为您自动剔除");
                }
            }
        } else { //提示失败信息
            ToastUtil.show(owner.context, model.getDesc());
        }

        // This runs even when the result code failed or the counts matched, so a pending use-now
        // always ends the popup here; selectedCount decides between the applied and the dismissed
        // callback.
        if (owner.useNowPending) {
            owner.keepOrderLock();
            owner.popupWindow.dismiss();
            if (owner.selectedCount > 0) {
                owner.callback.onCouponsApplied(owner.couponMoney, owner.selectedCouponNos);
            } else {
                owner.callback.onDismissed();
            }
        }
    }

    @Override
    public final void onFailure(Object error) {
    }
}

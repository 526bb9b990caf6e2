/*
 * Toggles the tapped coupon, clears useNowPending, recomputes the selection and the money text,
 * and submits the new selection when at least one coupon is chosen.
 */
package com.mivaro.tv.lotteryticket.ui.view;

import android.view.View;
import android.widget.AdapterView;

import com.mivaro.tv.lotteryticket.model.CouponModel;

final class UseCouponsItemClickListener implements AdapterView.OnItemClickListener {
	final UseCouponsPopup owner;

	UseCouponsItemClickListener(UseCouponsPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.useNowPending = false;
		// position indexes coupons directly, which matches the grid because show gives the adapter
		// this same list.
		CouponModel coupon = owner.coupons.get(position);
		if (coupon.isSelect()) {
			coupon.setSelect(false);
		} else {
			coupon.setSelect(true);
		}
		owner.couponAdapter.notifyDataSetChanged();
		owner.selectedCount = owner.collectSelected();
		owner.updateMoneyText();
		if (owner.selectedCouponNos.length() > 0) {
			owner.submitCoupons(owner.selectedCouponNos);
		}
	}
}

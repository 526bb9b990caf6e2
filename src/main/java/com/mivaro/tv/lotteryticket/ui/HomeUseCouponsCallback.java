/*
 * Turns the coupon dialog's outcome into an order submission. Dismissal submits with coupon amount
 * 0 and an empty code. An applied coupon stores its price and code on the activity, then submits
 * with them. A selection change releases the order lock only when asked to.
 */
package com.mivaro.tv.lotteryticket.ui;

import com.mivaro.tv.lotteryticket.ui.view.ConfirmCallback;

/**
 * 优惠选择结果回调
 * 
 */
final class HomeUseCouponsCallback implements ConfirmCallback {
	final HomeActivity activity;

	HomeUseCouponsCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismissed() {
		// 没有选择优惠
		activity.submitOrder(activity.orderType, activity.lotteryId, activity.issue, activity.numbers,
				activity.multiple, activity.amount, activity.periods, 0, "");
	}

	@Override
	public final void onCouponsApplied(double price, String code) {
		// Both a positive price and a non-empty code are required. For example, price 0 with a
		// code present submits nothing and leaves the lock held.
		if (price > 0 && code.length() > 0) {
			activity.price = price;
			activity.couponCode = code;
			activity.submitOrder(activity.orderType, activity.lotteryId, activity.issue, activity.numbers,
					activity.multiple, activity.amount, activity.periods, activity.price, activity.couponCode);
		}
	}

	@Override
	public final void onSelectionChanged(boolean releaseOrderLock) {
		if (releaseOrderLock) {
			activity.resetOrderLock();
		}
	}
}

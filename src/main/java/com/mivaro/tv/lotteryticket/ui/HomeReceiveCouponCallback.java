/*
 * Shows the coupon receive result in HomeActivity's receiveCouponPopup, anchored at
 * titleButtonLayout, and does nothing on failure.
 */
package com.mivaro.tv.lotteryticket.ui;

import com.mivaro.tv.lotteryticket.model.BaseModel;
import com.mivaro.tv.lotteryticket.network.impl.ResultCallback;

/**
 * The Class HomeReceiveCouponCallback.
 */
final class HomeReceiveCouponCallback implements ResultCallback {
	final HomeActivity activity;

	/**
	 * Instantiates a new home receive coupon callback.
	 *
	 * @param activity
	 *            the activity
	 */
	HomeReceiveCouponCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object result) {
		final BaseModel model = (BaseModel) result;
		// The cast above runs first, so a result that is not a BaseModel throws even when the
		// popup is null. A null popup simply drops the result.
		if (activity.receiveCouponPopup != null) {
			activity.receiveCouponPopup.showResult(model.getResult());
			activity.receiveCouponPopup.showPopup(activity.titleButtonLayout, true);
		}
	}

	@Override
	public final void onFailure(Object error) {
	}
}

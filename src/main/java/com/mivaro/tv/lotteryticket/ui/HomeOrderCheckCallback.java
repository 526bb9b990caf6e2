/*
 * Releases the order lock through resetOrderLock whether the order check succeeds or fails. The
 * result is ignored in both cases, so a failed check never leaves ordering blocked.
 */
package com.mivaro.tv.lotteryticket.ui;

import com.mivaro.tv.lotteryticket.network.impl.ResultCallback;

/**
 * 订单检查回调，结束后放开下单
 */
final class HomeOrderCheckCallback implements ResultCallback {
	final HomeActivity activity;

	HomeOrderCheckCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object result) {
		activity.resetOrderLock();
	}

	@Override
	public final void onFailure(Object result) {
		activity.resetOrderLock();
	}
}

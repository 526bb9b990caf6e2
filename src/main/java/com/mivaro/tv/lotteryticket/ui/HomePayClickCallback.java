/*
 * On a pay click, starts the order with the order fields HomeActivity holds at that moment. Those
 * fields must therefore be set before the pay button can be used.
 */
package com.mivaro.tv.lotteryticket.ui;

import com.mivaro.tv.lotteryticket.ui.view.PayClickCallback;

/**
 * 点击支付后开始下单
 * 
 */
final class HomePayClickCallback implements PayClickCallback {
	final HomeActivity activity;

	HomePayClickCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPayClicked() {
		activity.startOrder(activity.orderType, activity.lotteryId, activity.issue, activity.numbers,
				activity.multiple, activity.amount, activity.periods);
	}
}

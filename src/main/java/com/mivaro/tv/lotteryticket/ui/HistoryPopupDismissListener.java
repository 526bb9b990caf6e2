/*
 * When the account history popup closes, the account container gets its light background back.
 * selectedPosition is set to -1 so that no history entry stays selected.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.widget.PopupWindow;

import com.mivaro.tv.lotteryticket.R;

final class HistoryPopupDismissListener implements PopupWindow.OnDismissListener {

	final ActivityLogin activity;

	HistoryPopupDismissListener(ActivityLogin activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss() {

		activity.accountContainer.setBackgroundResource(R.drawable.account_bg_light);
		activity.selectedPosition = -1;
	}
}

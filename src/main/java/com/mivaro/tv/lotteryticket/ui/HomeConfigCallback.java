package com.mivaro.tv.lotteryticket.ui;

import com.mivaro.tv.lotteryticket.model.BaseModel;
import com.mivaro.tv.lotteryticket.network.impl.ResultCallback;

/**
 * The Class HomeConfigCallback.
 */
final class HomeConfigCallback implements ResultCallback {
	final HomeActivity activity;

	/**
	 * Instantiates a new home config callback.
	 *
	 * @param activity
	 *            the activity
	 */
	HomeConfigCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object result) {
		final BaseModel config = (BaseModel) result;
		if (activity.betPanel != null) {
			activity.betPanel.showResult(config.getResult());
			activity.betPanel.showPopup(activity.titleButtonLayout, true);
		}
	}

	@Override
	public final void onFailure(Object error) {
	}
}

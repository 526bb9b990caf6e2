package com.mivaro.tv.lotteryticket.ui;

import com.mivaro.tv.lotteryticket.model.UserManager;

/**
 * Uses up one of the remaining show times kept in UserManager. While the count is above zero, it
 * calls showPopup on the receive-coupon popup with false, stores the count minus one and marks
 * login as done.
 */
final class HomeShowTimesRunnable implements Runnable {
	final HomeActivity activity;

	HomeShowTimesRunnable(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		int times = UserManager.instance().getShowTimes();
		if (times > 0) {
			activity.receiveCouponPopup.showPopup(activity.titleButtonLayout, false); /* 隐藏 */
			times--;
			UserManager.instance().setShowTimes(times);
			activity.setLoginDone();
		}
	}
}

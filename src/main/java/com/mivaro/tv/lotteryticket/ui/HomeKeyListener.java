/*
 * Reacts to system key events reported through SystemDialogListener. A Home press sends the
 * activity's task to the background without finishing it, while a recent-apps press is only
 * logged.
 */
package com.mivaro.tv.lotteryticket.ui;

import com.mivaro.tv.lotteryticket.util.LogUtil;
import com.mivaro.tv.lotteryticket.util.SystemDialogListener;

/**
 * Home键监听，按下时退到后台
 * 
 */
final class HomeKeyListener implements SystemDialogListener {
	final HomeActivity activity;

	HomeKeyListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onHomePressed() {
		LogUtil.info("onHomePressed");
		activity.moveTaskToBack(true);
	}

	@Override
	public void onRecentAppsPressed() {
		LogUtil.info("onHomeLongPressed");
	}
}

/*
 * Switches the home tab controller to the page for whichever title view gains focus, mapping the
 * five title ids to indices 0 through 4. Losing focus, or an id not listed here, changes nothing.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.view.View;

import com.mivaro.tv.lotteryticket.R;

/**
 * 顶部标签获得焦点时切换对应页面
 * 
 */
final class HomeTabFocusListener implements View.OnFocusChangeListener {
	final HomeActivity activity;

	HomeTabFocusListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			switch (v.getId()) {
			case R.id.titleDoubleColorBall:
				activity.tabController.selectTab(0);
				break;
			case R.id.titleLotto:
				activity.tabController.selectTab(1);
				break;
			case R.id.titleAthleticsFootball:
				activity.tabController.selectTab(2);
				break;
			case R.id.titleAnnouncement:
				activity.tabController.selectTab(3);
				// Focusing the announcement tab also sets the static HomeActivity.firstLaunch flag
				// to true.
				HomeActivity.firstLaunch = true;
				break;
			case R.id.titleMyLottery:
				activity.tabController.selectTab(4);
				break;
			}
		}
	}
}

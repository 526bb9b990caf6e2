package com.mivaro.tv.lotteryticket.ui;

import com.mivaro.tv.lotteryticket.ui.view.TabChangeListener;

/**
 * Passes each selected tab index to HomeActivity.updateTabStyle so that the title styling follows
 * the selected page.
 */
final class HomeTabSelectListener extends TabChangeListener {
	final HomeActivity activity;

	HomeTabSelectListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabSelected(int index) {
		activity.updateTabStyle(index);
	}
}

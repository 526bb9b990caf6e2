/*
 * Clears the picks on the home screen's current tab when the positive button is clicked: a
 * BigLottoFragment is reset and a DoubleColorBallFragment has its selection cleared. Any other
 * fragment, and any other dialog button, is left untouched.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.content.DialogInterface;

import com.mivaro.tv.lotteryticket.ui.framgment.BigLottoFragment;
import com.mivaro.tv.lotteryticket.ui.framgment.DoubleColorBallFragment;

/**
 * 确认对话框，确认时清空当前页面的选择
 * 
 */
final class HomeConfirmDialogListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;

	HomeConfirmDialogListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			if (activity.tabController.getCurrentFragment() instanceof BigLottoFragment) {
				((BigLottoFragment) activity.tabController.getCurrentFragment()).reset();
			} else if (activity.tabController.getCurrentFragment() instanceof DoubleColorBallFragment) {
				((DoubleColorBallFragment) activity.tabController.getCurrentFragment()).clearSelection();
			}
			break;
		}
	}
}

/*
 * Click listener that calls selectLeft on its SwitchThreeView owner for every click, ignoring the
 * clicked view.
 */
package com.mivaro.tv.lotteryticket.ui.view;

import android.view.View;

/**
 * Selects the left item on click; no SwitchThreeListener callback runs.
 */
final class SwitchThreeLeftClickListener implements View.OnClickListener {
	final SwitchThreeView owner;

	SwitchThreeLeftClickListener(SwitchThreeView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View arg0) {
		owner.selectLeft();
	}
}

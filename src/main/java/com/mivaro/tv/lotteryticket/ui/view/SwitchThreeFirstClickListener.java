package com.mivaro.tv.lotteryticket.ui.view;

import android.view.View;

/**
 * Selects the left item on click; no SwitchThreeListener callback runs.
 */
final class SwitchThreeFirstClickListener implements View.OnClickListener {
	final SwitchThreeView owner;

	SwitchThreeFirstClickListener(SwitchThreeView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View arg0) {
		owner.selectLeft();
	}
}

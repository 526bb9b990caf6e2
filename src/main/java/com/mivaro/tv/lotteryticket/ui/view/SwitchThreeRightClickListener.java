/*
 * A tap on the right layout selects it without notifying the SwitchThreeListener.
 */
package com.mivaro.tv.lotteryticket.ui.view;

import android.view.View;

final class SwitchThreeRightClickListener implements View.OnClickListener {
	final SwitchThreeView owner;

	SwitchThreeRightClickListener(SwitchThreeView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View arg0) {
		owner.selectRight();
	}
}

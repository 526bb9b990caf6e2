/*
 * A tap on the middle layout selects it; unlike the key path, no SwitchThreeListener method is
 * called.
 */
package com.mivaro.tv.lotteryticket.ui.view;

import android.view.View;

final class SwitchThreeMiddleClickListener implements View.OnClickListener {
	final SwitchThreeView owner;

	SwitchThreeMiddleClickListener(SwitchThreeView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View arg0) {
		owner.selectMiddle();
	}
}

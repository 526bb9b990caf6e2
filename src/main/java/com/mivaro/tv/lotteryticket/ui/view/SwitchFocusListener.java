/*
 * Repaints a SwitchView on focus changes: gaining focus reapplies the selected look to the current
 * side, and losing it swaps that side's background back to defaultDrawable, leaving text colors as
 * they are.
 */
package com.mivaro.tv.lotteryticket.ui.view;

import android.view.View;

final class SwitchFocusListener implements View.OnFocusChangeListener {
	final SwitchView owner;

	SwitchFocusListener(SwitchView owner) {
		this.owner = owner;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			if (owner.state == 4113) {
				owner.selectLeft();
			} else {
				owner.selectRight();
			}
		} else {
			if (owner.state == 4113) {
				owner.leftButton.setBackgroundDrawable(owner.defaultDrawable);
			} else {
				owner.rightButton.setBackgroundDrawable(owner.defaultDrawable);
			}
		}
	}
}

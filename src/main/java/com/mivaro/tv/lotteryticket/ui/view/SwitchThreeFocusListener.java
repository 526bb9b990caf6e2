/*
 * Repaints a SwitchThreeView on focus changes without changing its state. On gain it calls the
 * select method matching state, repainting all backgrounds and text colors; on loss only the
 * chosen layout's background goes back to defaultDrawable, so that item keeps its chosen text
 * color over the default background.
 */
package com.mivaro.tv.lotteryticket.ui.view;

import android.graphics.Color;
import android.view.View;

final class SwitchThreeFocusListener implements View.OnFocusChangeListener {
	final SwitchThreeView owner;

	SwitchThreeFocusListener(SwitchThreeView owner) {
		this.owner = owner;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			switch (owner.state) {
			case 4113:
				owner.selectLeft();
				break;
			case 4115:
				owner.selectRight();
				break;
			case 4114:
				owner.selectMiddle();
				break;
			default:
				break;
			}
		} else {
			switch (owner.state) {
			case 4113:
				owner.leftLayout.setBackgroundDrawable(owner.defaultDrawable);
				break;
			case 4115:
				owner.rightLayout.setBackgroundColor(Color.TRANSPARENT);
				owner.rightLayout.setBackgroundDrawable(owner.defaultDrawable);
				break;
			case 4114:
				owner.middleLayout.setBackgroundResource(0);
				owner.middleLayout.setBackgroundDrawable(owner.defaultDrawable);
				break;
			default:
				break;
			}
		}
	}
}

/*
 * Maps D-pad key-downs on a SwitchThreeView to one-step moves, calling the matching
 * SwitchThreeListener method after each move. Moves pass through the middle: from right, Left
 * selects middle and calls onMiddle; from middle, it selects left and calls onLeft. Pressing
 * toward the edge already selected is consumed with no call.
 */
package com.mivaro.tv.lotteryticket.ui.view;

import android.view.KeyEvent;
import android.view.View;

final class SwitchThreeKeyListener implements View.OnKeyListener {
	final SwitchThreeView owner;

	SwitchThreeKeyListener(SwitchThreeView owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_LEFT:
				if (owner.state == 4113) {
					return true;
				}
				if (owner.state == 4114) {
					owner.selectLeft();
					if (owner.listener != null) {
						owner.listener.onLeft();
					}
				} else {
					owner.selectMiddle();
					if (owner.listener != null) {
						owner.listener.onMiddle();
					}
				}
				return true;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				if (owner.state == 4115) {
					return true;
				}
				if (owner.state == 4114) {
					owner.selectRight();
					if (owner.listener != null) {
						owner.listener.onRight();
					}
				} else {
					owner.selectMiddle();
					if (owner.listener != null) {
						owner.listener.onMiddle();
					}
				}
				return true;
			case KeyEvent.KEYCODE_DPAD_UP:
				if(owner.listener != null) {
					owner.listener.onUp();
				}
				return true;
			// Down breaks out and returns false, leaving the key to the platform.
			case KeyEvent.KEYCODE_DPAD_DOWN:
				break;
			}
			
		}
		return false;
	}
}

/*
 * Turns D-pad key-downs on a SwitchView into selection changes and SwitchListener calls. Left or
 * Right moves and notifies only when the other side is selected; pressing toward the side already
 * selected is consumed silently.
 */
package com.mivaro.tv.lotteryticket.ui.view;

import android.view.KeyEvent;
import android.view.View;

final class SwitchKeyListener implements View.OnKeyListener {
	final SwitchView owner;

	SwitchKeyListener(SwitchView owner) {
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
				owner.selectLeft();
				if (owner.listener != null) {
					owner.listener.onLeft();
				}
				return true;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				if (owner.state == 4114) {
					return true;
				}
				owner.selectRight();
				if (owner.listener != null) {
					owner.listener.onRight();
				}
				return true;
			case KeyEvent.KEYCODE_DPAD_UP:
				if(owner.listener != null) {
					owner.listener.onUp();
				}
				return true;
			// Down notifies the listener but has no return of its own, so it reaches return false
			// and the key stays unconsumed.
			case KeyEvent.KEYCODE_DPAD_DOWN:
				if(owner.listener != null) {
					owner.listener.onDown();
				}
			}
			
		}
		return false;
	}
}

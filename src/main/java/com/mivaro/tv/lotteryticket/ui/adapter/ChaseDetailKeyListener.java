/*
 * Turns key-downs on a chase row into adapter.listener callbacks. Left maps to onPurchaseClear,
 * right to onChaseClear, and center or Enter to onLotteryChosen. Those four keys are consumed on
 * key-down. Everything else is left to default handling.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.view.KeyEvent;
import android.view.View;

import com.mivaro.tv.lotteryticket.model.ChaseNoOrderModel;

/**
 * Key handler for one row of the chase-order list. It passes D-pad and confirm presses to the
 * adapter's action listener, which may be null.
 */
final class ChaseDetailKeyListener implements View.OnKeyListener {
	private final int position;
	/**
	 * Captured at bind time. A press reports this object's gId even if the adapter's data changes
	 * later.
	 */
	private final ChaseNoOrderModel model;
	final ChaseNoOrderAdapter adapter;

	ChaseDetailKeyListener(ChaseNoOrderAdapter chasenoorderadapter, int position,
			ChaseNoOrderModel model) {
		super();
		this.adapter = chasenoorderadapter;
		this.position = position;
		this.model = model;
	}

	/**
	 * Returns true only for a key-down of left, right, center or Enter, even when no listener is
	 * attached, so those keys never fall through to default handling.
	 */
	@Override
	public final boolean onKey(View view, int keycode, KeyEvent keyevent) {
		// Starts true and is cleared only for other keys or non-down actions, so each handled key
		// returns true without a second assignment.
		boolean flag = true;
		if (keyevent.getAction() == KeyEvent.ACTION_DOWN) {
			// D-pad left clears the purchase selection.
			if (keyevent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
				if (adapter.listener != null) {
					adapter.listener.onPurchaseClear();
				}
			} else if (keyevent.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
				// Reached for D-pad right, which clears the chase selection.
				if (adapter.listener != null) {
					adapter.listener.onChaseClear();
				}
			} else if (keyevent.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER
					|| keyevent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
				// Reached for D-pad center or Enter. It reports this row's model id with
				// an empty second argument.
				if (adapter.listener != null) {
					adapter.listener.onLotteryChosen(model.getgId(), "");
				}
			} else {
				flag = false;
			}
		} else {
			// Key-ups, including those of the four handled keys, return false and reach default
			// handling.
			flag = false;
		}
		return flag;
	}
}

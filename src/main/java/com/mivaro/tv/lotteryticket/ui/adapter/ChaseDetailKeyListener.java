package com.mivaro.tv.lotteryticket.ui.adapter;

import android.view.KeyEvent;
import android.view.View;

import com.mivaro.tv.lotteryticket.model.ChaseNoOrderModel;
import com.mivaro.tv.lotteryticket.ui.framgment.LotteryActionListener;

/**
 * Key handler for one row of the chase-order list. It passes D-pad and confirm presses to the
 * adapter's action listener, which may be null.
 */
final class ChaseDetailKeyListener implements View.OnKeyListener {
	private final int position;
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
		boolean flag = true;
		if (keyevent.getAction() == 0) {
			// 21 is D-pad left and clears the purchase selection.
			if (keyevent.getKeyCode() == 21) {
				if (adapter.listener != null) {
					LotteryActionListener listener = adapter.listener;
					listener.onPurchaseClear();
				}
			} else if (keyevent.getKeyCode() == 22) {
				// Reached for 22, D-pad right, which clears the chase selection.
				if (adapter.listener != null) {
					LotteryActionListener listener = adapter.listener;
					listener.onChaseClear();
				}
			} else if (keyevent.getKeyCode() == 23
					|| keyevent.getKeyCode() == 66) {
				// Reached for 23 (D-pad center) or 66 (Enter). It reports this row's model id with
				// an empty second argument.
				if (adapter.listener != null) {
					LotteryActionListener listener = adapter.listener;
					String s = model.getgId();
					listener.onLotteryChosen(s, "");
				}
			} else {
				flag = false;
			}
		} else {
			flag = false;
		}
		return flag;
	}
}

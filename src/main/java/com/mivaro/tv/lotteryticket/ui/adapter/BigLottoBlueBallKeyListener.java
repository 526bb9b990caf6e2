/*
 * Handles D-pad up and down on blue ball cells to move focus out of the grid at its edges. A cell
 * is known only by its view id, which BigLottoBlueBallAdapter sets to 40000 + position. Positions
 * 0 to 3 are treated as the top row for up presses, and positions 8 to 11 lead down to the clear,
 * random and payment buttons in HomeActivity.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.view.KeyEvent;
import android.view.View;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.ui.HomeActivity;
import com.mivaro.tv.lotteryticket.util.LotteryConstants;

final class BigLottoBlueBallKeyListener implements View.OnKeyListener {
	/**
	 * adapter.context is cast to HomeActivity for every button lookup, so it must be that
	 * activity.
	 */
	final BigLottoBlueBallAdapter adapter;

	BigLottoBlueBallKeyListener(BigLottoBlueBallAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// The id is stored before the row check, so LotteryConstants.defaultCode records every
		// cell that received an up press.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_DPAD_UP) {
			// 第一排透球
			LotteryConstants.defaultCode = v.getId();
			// Ids 40000 to 40003 are positions 0 to 3. Up from them moves focus to the help button
			// and consumes the key.
			if (v.getId() == 40000 || v.getId() == 40001
					|| v.getId() == 40002 || v.getId() == 40003) {
				((HomeActivity) adapter.context).findViewById(R.id.help_lotto)
						.setFocusable(true);
				((HomeActivity) adapter.context).findViewById(R.id.help_lotto)
						.requestFocus();
				// Up from any other cell falls through to return false, leaving the grid to move
				// focus normally.
				return true;
			}
		} else if (event.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
			// Down from position 8, 9, or 10 and 11 goes to the clear, random or payment button.
			// Each button is looked up first and skipped when absent.
			if (v.getId() == 40008) {// 清球
				// Example: position 8 has id 40008 and goes down to the clear button when that
				// button exists.
				if (((HomeActivity) adapter.context)
						.findViewById(R.id.clear_btm_lotto) != null) {
					((HomeActivity) adapter.context)
							.findViewById(R.id.clear_btm_lotto).setFocusable(
									true);
					((HomeActivity) adapter.context)
							.findViewById(R.id.clear_btm_lotto)
							.requestFocus();
					return true;
				}
			} else if (v.getId() == 40009) {// 随机
				if (((HomeActivity) adapter.context)
						.findViewById(R.id.random_btm_lotto) != null) {
					((HomeActivity) adapter.context)
							.findViewById(R.id.random_btm_lotto).setFocusable(
									true);
					((HomeActivity) adapter.context).findViewById(
							R.id.random_btm_lotto).requestFocus();
					return true;
				}
			} else if (v.getId() == 40011 || v.getId() == 40010) {
				// Ids 40010 and 40011 both lead to the payment button.
				if (((HomeActivity) adapter.context)
						.findViewById(R.id.payment_btm_lotto) != null) {
					((HomeActivity) adapter.context).findViewById(
							R.id.payment_btm_lotto).setFocusable(true);
					((HomeActivity) adapter.context).findViewById(
							R.id.payment_btm_lotto).requestFocus();
					return true;
				}
			}
		}
		// Any other key, or a missing target button, falls back to default focus handling.
		return false;
	}
}

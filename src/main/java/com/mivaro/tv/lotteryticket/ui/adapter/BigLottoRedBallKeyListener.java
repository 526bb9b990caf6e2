/*
 * Moves focus out of the red-ball grid on D-pad key-down. Up from four fixed cell ids goes to
 * help_lotto, and down from cell 30026 goes to view 30034. Each up press also stores the view id
 * in the static LotteryConstants.defaultCode. The context must be a HomeActivity.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.view.KeyEvent;
import android.view.View;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.ui.HomeActivity;
import com.mivaro.tv.lotteryticket.util.LotteryConstants;

final class BigLottoRedBallKeyListener implements View.OnKeyListener {
	/**
	 * Used only for its context, on which findViewById is called.
	 */
	final BigLottoRedBallAdapter adapter;

	BigLottoRedBallKeyListener(BigLottoRedBallAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// The id is stored before the checks, so every up press is recorded in
		// LotteryConstants.defaultCode.
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
			// 第一排透球
			LotteryConstants.defaultCode = v.getId();
			// Up from the listed ids moves focus to the help button and consumes the key.
			if (v.getId() == 30005 || v.getId() == 30006
					|| v.getId() == 30007 || v.getId() == 30008) {
				((HomeActivity) adapter.context).findViewById(R.id.help_lotto)
						.setFocusable(true);
				((HomeActivity) adapter.context).findViewById(R.id.help_lotto)
						.requestFocus();
				// Consuming the key stops the grid's own focus search from also moving focus.
				return true;
			}
		}else if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN){
			// Down from position 26 (id 30026) moves focus to the view with id 30034.
			if(v.getId() == 30026){
				((HomeActivity) adapter.context).findViewById(30034)
				.setFocusable(true);
                ((HomeActivity) adapter.context).findViewById(30034)
				.requestFocus();
                return true;
			}
		}
		// Key-ups, other keys and presses on other ids return false, so default focus search
		// handles them.
		return false;
	}
}

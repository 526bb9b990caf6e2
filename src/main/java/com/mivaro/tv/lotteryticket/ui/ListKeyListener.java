package com.mivaro.tv.lotteryticket.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.mivaro.tv.lotteryticket.R;

final class ListKeyListener implements View.OnKeyListener {

	final ActivityLogin activity;
	private final ListView listView;

	ListKeyListener(ActivityLogin activity, ListView listView) {
		this.activity = activity;
		this.listView = listView;
	}

	/**
	 * Acts on key-up only and returns false, so the list still handles navigation.
	 * selectedPosition is updated last, so the checks see the row held before this key. UP from
	 * row 0 leaves the list and drops the captcha row. LEFT or RIGHT on row 0 only closes
	 * the popup.
	 */
	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_UP) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP){
				if (activity.selectedPosition == 0) {
					activity.dismissAccountPopup();
					activity.verifyCodeContainer.setVisibility(View.GONE);
					activity.loginPasswordInput.setNextFocusDownId(R.id.login_button);
					activity.onAccountChosen();
					activity.loginPasswordInput.setText("");
				}
			} else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT
					|| event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
				if (activity.selectedPosition == 0 ) {
					activity.dismissAccountPopup();
				}
			}
			activity.selectedPosition = listView.getSelectedItemPosition();
		}
		return false;
	}

}

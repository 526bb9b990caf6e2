/*
 * Restyles one blue ball cell when it gains or loses focus, asking the adapter's ballSelector
 * which drawables apply. While focused, the text is always selected_ball colour. Only an unfocused
 * ball that is not excluded returns to blue_ball text.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.R;

/**
 * Excluded balls (per ballSelector) use the filled blue drawables with selected text colour.
 * Others show the focus circle and revert to blue_cir with blue text on blur. ballSelector must be
 * set before any focus event.
 */
final class BigLottoBlueBallFocusListener implements View.OnFocusChangeListener {

	/**
	 * Captured position indexes adapter.balls at every focus change, so it must still be valid if
	 * that list is replaced.
	 */
	private final int position;
	final BigLottoBlueBallAdapter adapter;

	BigLottoBlueBallFocusListener(BigLottoBlueBallAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			if (adapter.ballSelector.isExcluded(adapter.balls.get(position))) {
				((TextView) v)
						.setBackgroundResource(R.drawable.blue_ball_focus);
				((TextView) v).setTextColor(adapter.context.getResources()
						.getColor(R.color.selected_ball));

			} else {
				((TextView) v).setBackgroundResource(R.drawable.circle_focus);
				((TextView) v).setTextColor(adapter.context.getResources()
						.getColor(R.color.selected_ball));

			}
		} else {
			// Exclusion is asked again on blur, so a ball that became excluded while focused is
			// shown filled once focus leaves.
			if (adapter.ballSelector.isExcluded(adapter.balls.get(position))) {
				((TextView) v).setBackgroundResource(R.drawable.blue_ball);
				((TextView) v).setTextColor(adapter.context.getResources()
						.getColor(R.color.selected_ball));

			} else {
				((TextView) v).setBackgroundResource(R.drawable.blue_cir);
				((TextView) v).setTextColor(adapter.context.getResources()
						.getColor(R.color.blue_ball));
			}
		}
	}
}

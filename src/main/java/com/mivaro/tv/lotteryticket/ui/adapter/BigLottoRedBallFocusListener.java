/*
 * Restyles one red-ball cell whenever it gains or loses focus. Each event reads the adapter's
 * balls, ballSelector and context at the moment it fires, so all three must already be set when
 * cells start taking focus. The drawable and text color come from two inputs: whether focus was
 * gained or lost, and whether the ball at the captured position is excluded.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.bean.Ball;

final class BigLottoRedBallFocusListener implements View.OnFocusChangeListener {

	/**
	 * Fixed when the cell is bound. If the adapter's balls list is later replaced with a shorter
	 * one, get(position) throws IndexOutOfBoundsException.
	 */
	private final int position;
	final BigLottoRedBallAdapter adapter;

	BigLottoRedBallFocusListener(BigLottoRedBallAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// The ball is fetched once for both branches, using the position captured at bind time.
		Ball ball = adapter.balls.get(position);
		// Focused text is selected_ball in both cases. Only the background tells an excluded ball
		// apart from the others.
		if (hasFocus) {
			// Excluded balls keep the filled red drawables with selected text. Others show the
			// focus circle and revert to red_cir with red text on blur.
			if (adapter.ballSelector.isExcluded(ball)) {
				((TextView) v).setBackgroundResource(R.drawable.red_ball_focus);
				((TextView) v).setTextColor(adapter.context.getResources()
						.getColor(R.color.selected_ball));

			} else {
				((TextView) v).setBackgroundResource(R.drawable.circle_focus);
				((TextView) v).setTextColor(adapter.context.getResources()
						.getColor(R.color.selected_ball));

			}
		} else {

			// v is cast to TextView in every branch, so this listener must only be set on
			// TextViews.
			if (adapter.ballSelector.isExcluded(ball)) {
				((TextView) v).setBackgroundResource(R.drawable.red_ball);
				((TextView) v).setTextColor(adapter.context.getResources()
						.getColor(R.color.selected_ball));
			} else {
				((TextView) v).setBackgroundResource(R.drawable.red_cir);
				((TextView) v).setTextColor(adapter.context.getResources()
						.getColor(R.color.red_ball));
			}
		}
	}
}

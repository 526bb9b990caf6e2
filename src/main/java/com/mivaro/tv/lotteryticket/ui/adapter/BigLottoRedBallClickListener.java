/*
 * Click handler for one red ball cell, the red counterpart of BigLottoBlueBallClickListener. After
 * the 500 ms debounce it fetches the ball at the captured position and restyles the clicked
 * TextView by whether ballSelector calls it selectable. It then takes focus off the red grid. The
 * adapter's selected list is left untouched.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.bean.Ball;
import com.mivaro.tv.lotteryticket.ui.HomeActivity;
import com.mivaro.tv.lotteryticket.util.NumberUtils;

final class BigLottoRedBallClickListener implements View.OnClickListener {
	final BigLottoRedBallAdapter adapter;
	private final int position;

	BigLottoRedBallClickListener(BigLottoRedBallAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Clicks within 500 ms of the previous one are ignored.
		if (!NumberUtils.isFastClickWithin(500)) {
			// position was fixed when the listener was made, so this throws if balls has since
			// been replaced by a shorter list.
			Ball ball = adapter.balls.get(position);
			if (adapter.ballSelector.isSelectable(ball)) {
				((TextView) v)
						.setBackgroundResource(R.drawable.red_ball_focus);
				((TextView) v).setTextColor(adapter.context.getResources()
						.getColor(R.color.selected_ball));

			} else {
				((TextView) v).setBackgroundResource(R.drawable.circle_focus);
				((TextView) v).setTextColor(adapter.context.getResources()
						.getColor(R.color.selected_ball));

			}
			// Context must be the HomeActivity holding the red grid. The grid is made unfocusable
			// and its selection set to balls.size(), one past the last position.
			GridView gridView = (GridView) ((HomeActivity) adapter.context)
					.findViewById(R.id.red_ball_lotto);
			gridView.setFocusable(false);
			// Example: with 20 balls the selection is set to 20, one past the last index.
			gridView.setSelection(adapter.balls.size());
			gridView.setSelected(true);
		}
	}
}

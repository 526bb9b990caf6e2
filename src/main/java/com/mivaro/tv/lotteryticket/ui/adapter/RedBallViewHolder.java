package com.mivaro.tv.lotteryticket.ui.adapter;

import android.widget.TextView;

/**
 * Stored as the cell's tag so recycled views reach their TextView without findViewById.
 */
final class RedBallViewHolder {
	TextView ballText;
	final RedBallAdapter adapter;

	RedBallViewHolder(RedBallAdapter adapter) {
		this.adapter = adapter;
	}

}

package com.mivaro.tv.lotteryticket.ui.adapter;

import android.widget.TextView;

/**
 * Stored as the cell's tag so recycled views reach their TextView without findViewById.
 */
final class BlueBallViewHolder {
	TextView ballText;
	final BlueBallAdapter adapter;

	BlueBallViewHolder(BlueBallAdapter adapter) {
		this.adapter = adapter;
	}

}

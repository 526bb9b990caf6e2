/*
 * Holds a blue ball cell's TextView, filled once by BigLottoBlueBallAdapter.getView when the cell
 * is inflated.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.widget.TextView;

/**
 * Stored as the cell's tag so recycled views reach their TextView without findViewById.
 */
final class BigLottoBlueBallViewHolder {
	TextView ballText;
	final BigLottoBlueBallAdapter adapter;

	BigLottoBlueBallViewHolder(BigLottoBlueBallAdapter adapter) {
		this.adapter = adapter;
	}

}

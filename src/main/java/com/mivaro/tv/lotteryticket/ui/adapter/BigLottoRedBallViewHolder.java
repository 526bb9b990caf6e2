/*
 * One red-ball cell's TextView, filled when the cell is inflated, with its owning adapter fixed at
 * construction.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.widget.TextView;

/**
 * Stored as the cell's tag so recycled views reach their TextView without findViewById.
 */
final class BigLottoRedBallViewHolder {
	TextView ballText;
	final BigLottoRedBallAdapter adapter;

	BigLottoRedBallViewHolder(BigLottoRedBallAdapter adapter) {
		this.adapter = adapter;
	}

}

/*
 * One red-ball cell's TextView, assigned on inflation and found through the view tag when the cell
 * is recycled.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.widget.TextView;

/**
 * Holds a red-ball cell's label view. The adapter reference is fixed at construction.
 */
final class DoubleColorRedBallViewHolder {
	TextView label;
	final DoubleColorRedBallAdapter adapter;

	DoubleColorRedBallViewHolder(DoubleColorRedBallAdapter adapter) {
		this.adapter = adapter;
	}
}

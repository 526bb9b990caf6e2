package com.mivaro.tv.lotteryticket.ui.adapter;

import android.widget.TextView;

/**
 * Holds a row's title view. The adapter reference is fixed at construction.
 */
final class TitleViewHolder {
	TextView title;
	final RedBallAdapter2 adapter;

	TitleViewHolder(RedBallAdapter2 paramSsqInterface) {
		adapter = paramSsqInterface;
	}
}

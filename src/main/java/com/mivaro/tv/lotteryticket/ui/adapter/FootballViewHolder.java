/*
 * Holds the views of one football row, looked up once at inflation and stored as the row's tag so
 * recycled rows reuse them, plus the owning adapter.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class FootballViewHolder {
	final FootballSelectedAdapter adapter;
	TextView changciText;
	TextView hostText;
	TextView winText;
	TextView vsText;
	TextView loseText;
	LinearLayout winVsLoseLayout;
	RelativeLayout trashLayout;
	ImageView clearImage;

	FootballViewHolder(FootballSelectedAdapter footballSelectedAdapter) {
		adapter = footballSelectedAdapter;
	}
}

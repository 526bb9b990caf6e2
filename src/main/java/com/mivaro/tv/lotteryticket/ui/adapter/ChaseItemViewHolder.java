package com.mivaro.tv.lotteryticket.ui.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Holds the views of one row. The fields are package-private with no accessors, so only classes in
 * this package can fill or read them.
 */
public final class ChaseItemViewHolder {

	LinearLayout headerLayout, contentLayout, bottomLayout, detailLayout,
			footerLayout;
	ImageView logoImage;
	TextView titleText, subtitleText;
	TextView dateLabel, dateText, countLabel, countText;
	TextView amountLabel, amountText, priceLabel;
	TextView priceText, statusLabel, statusText, hintText;
	TextView footnoteText, timeText, noteText, nameText;
	TextView issueLabel, issueText, multipleLabel, multipleText;
	TextView winLabel, winText, remarkLabel, rateLabel;
	TextView noLabel, noText, extraText, totalLabel;
	TextView totalText, periodText, periodLabel, rateText;
	TextView number7Text;
	ScrollView scrollView;
	Button submitButton;
	/**
	 * Starts at 0 until something assigns it.
	 */
	int selectedIndex;
	RelativeLayout orderDetailLayout;
	LinearLayout buttonBar;
	/**
	 * Owning adapter, fixed at construction.
	 */
	final ChaseNoOrderAdapter adapter;

	public ChaseItemViewHolder(ChaseNoOrderAdapter chasenoorderadapter) {
		super();
		this.adapter = chasenoorderadapter;
	}
}

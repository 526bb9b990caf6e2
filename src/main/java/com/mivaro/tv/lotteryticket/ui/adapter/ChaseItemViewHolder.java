/*
 * Bundles the layouts, text views, arrow image, scroll view and button of one list item with an
 * int index and a ChaseNoOrderAdapter. Only the adapter is set here; the other fields are
 * package-private and keep their defaults until code in this package assigns them.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class ChaseItemViewHolder {

	LinearLayout headerLayout, chaseListContentLayout, chaseListTitleLayout, betContentLayout,
			awardCodeLayout;
	ImageView arrowImage;
	TextView titleText, subtitleText;
	TextView totalMoneyText, number4Text, chaseStateText, number5Text;
	TextView paymentTimeText, multipleColumnLabel, chaseNoLabel;
	TextView number6Text, winStateText, winColumnLabel, orderInfoLabel;
	TextView submitTimeLabel, progressLabel, betMoneyLabel, orderStateLabel;
	TextView lotteryPeriodText, betContentLabel, prizeMoneyText, periodColumnLabel;
	TextView betMoneyText, ticketColumnLabel, chaseNoText, orderStateText;
	TextView progressText, number3Text, lotteryPeriodLabel, chaseListLabel;
	TextView number2Text, prizeMoneyLabel, submitTimeText, number1Text;
	TextView number7Text;
	ScrollView scrollView;
	Button goBettingButton;
	/**
	 * Starts at 0 because nothing here assigns it.
	 */
	int selectedIndex;
	RelativeLayout orderDetailLayout;
	LinearLayout detailContentLayout;
	/**
	 * Final and set once by the constructor, so each holder stays tied to one adapter.
	 */
	final ChaseNoOrderAdapter adapter;

	public ChaseItemViewHolder(ChaseNoOrderAdapter chasenoorderadapter) {
		super();
		this.adapter = chasenoorderadapter;
	}
}

/*
 * Holds the child views of one match row, including a layout, logo, title, win text and odds text
 * for each of the host, vs and guest cells; the three click listeners restyle those layouts and
 * texts in place.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class MatchViewHolder {
    LinearLayout matchLayout;
    TextView weekText;
    TextView matchCountText;
    TextView dateText;
    LinearLayout gameSummaryLayout;
    TextView nameText;
    TextView endTimeText;
    LinearLayout guestRow;
    RelativeLayout hostLayout;
    ImageView hostLogo;
    TextView hostTitle;
    TextView hostWinText;
    TextView hostOddsText;
    LinearLayout vsRow;
    RelativeLayout guestLayout;
    ImageView guestLogo;
    TextView guestTitle;
    TextView guestWinText;
    TextView guestOddsText;
    LinearLayout hostRow;
    LinearLayout vsLayout;
    ImageView vsLogo;
    TextView vsWinText;
    TextView vsOddsText;
}

/*
 * Groups the views of one announcement row so they are looked up once and reused. The listeners in
 * this package read the fields directly. AnnouncementRowKeyListener checks
 * announcementHeaderLayout and detailLayout, and AnnouncementDetailFocusListener scrolls
 * scrollView and restyles goBettingButton.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Plain holder for the announcement row's views. The fields are package-private so the adapter and
 * AnnouncementDetailFocusListener read them directly. Only page is set here, and every view field
 * stays null until some other code fills it.
 */
public final class AnnouncementViewHolder {
    final AnnouncementAdapter page;

    ImageView arrowIcon;

    /**
     * Switched between bg_betting_focus and bg_betting by AnnouncementDetailFocusListener as the
     * detail view gains and loses focus.
     */
    Button goBettingButton;
    /**
     * Scrolled back to (0, 0) whenever the detail view gains focus.
     */
    ScrollView scrollView;
    /**
     * Must be VISIBLE for AnnouncementRowKeyListener's up-key move to put focus into it. That
     * listener also makes it focusable first.
     */
    LinearLayout detailLayout;
    TextView salesText;
    TextView prizePoolText;
    LinearLayout prizeTitleLayout;
    TextView prizeLevelTitleLabel;
    TextView prizeNumberTitleLabel;
    LinearLayout announcementLayout;
    /**
     * While this layout has focus, AnnouncementRowKeyListener does not move focus up into
     * detailLayout.
     */
    LinearLayout announcementHeaderLayout;
    TextView periodText;
    TextView ball7Text;
    TextView awardTimeText;
    TextView ball4Text;
    TextView ball5Text;
    TextView ball6Text;
    LinearLayout ballsLayout;
    TextView ball1Text;
    TextView ball2Text;
    TextView ball3Text;
    LinearLayout lotteryInfoLayout;
    TextView prizeMoneyTitleLabel;
    TextView level1Label;
    TextView level2Label;
    TextView level3Label;
    LinearLayout footballLayout;
    TextView dateText;
    TextView nameText;
    TextView homeTeamText;
    TextView scoreText;
    TextView awayTeamText;
    TextView prizeNumber4Text;
    TextView prizeNumber5Text;
    TextView prizeNumber6Text;
    TextView prizeMoney1Text;
    TextView prizeMoney2Text;
    TextView prizeMoney3Text;
    TextView prizeMoney4Text;
    TextView prizeMoney5Text;
    TextView prizeMoney6Text;
    TextView prizeNumber1Text;
    TextView prizeNumber2Text;
    TextView prizeNumber3Text;
    TextView level4Label;
    TextView level5Label;
    TextView level6Label;

    public AnnouncementViewHolder(AnnouncementAdapter page) {
        this.page = page;
    }
}

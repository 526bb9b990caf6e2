package com.mivaro.tv.lotteryticket.ui.adapter;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * View holder for a betting row. Only host is set by the constructor, so every view field is null
 * until the caller assigns it, and selectedIndex starts at 0.
 */
public final class BettingItemHolder {
    Button actionButton;
    TextView amountText;
    TextView bonusText;
    LinearLayout bodyLayout, footerLayout;
    ImageView iconImage;
    TextView dateText;
    TextView drawText;
    int selectedIndex;
    ScrollView contentScroll;
    LinearLayout buttonsLayout;
    TextView countText;
    TextView issueText;
    TextView pickText;
    TextView loseText;
    TextView lotteryNameText;
    TextView orderStatusText;
    TextView perBetText;
    TextView multipleText;
    TextView noteText;
    TextView oddsText;
    TextView detailText;
    TextView priceText;
    LinearLayout detailLayout;
    TextView statusText;
    TextView timeText;
    TextView totalText;
    TextView weekText;
    TextView winText;
    TextView titleText;
    RelativeLayout headerLayout;
    LinearLayout rootLayout;
    LinearLayout noticeLayout;
    WebView webView;
    TextView hostNameText, guestNameText, numberInfoText, firstTeamText,
            secondTeamText, oddsHostText, oddsDrawText, oddsGuestText,
            ballText;
    final MyLotteryAdapter host;

    public BettingItemHolder(MyLotteryAdapter lotteryAdapter) {
        host = lotteryAdapter;
    }
}

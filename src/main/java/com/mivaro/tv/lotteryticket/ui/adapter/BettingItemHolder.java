/*
 * Holds the child views of one betting or order row in MyLotteryAdapter. The adapter finds them
 * once and then refills a recycled row through them. The fields are package-private, so the
 * adapter and the listeners in this package read and write them directly. For example, the focus
 * listener reaches the row's action button through this holder.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class BettingItemHolder {
    Button actionButton;
    TextView amountText;
    TextView prizeMoneyInfoText;
    LinearLayout digitalLotteryContentLayout, awardcodeLayout;
    ImageView iconImage;
    TextView dateText;
    TextView openPrizeInfoText;
    /**
     * A plain int that starts at 0 until code that owns the holder assigns it.
     */
    int selectedIndex;
    ScrollView contentScroll;
    LinearLayout detailContentLayout;
    TextView number1Text;
    TextView lotteryPeriodText;
    TextView number2Text;
    TextView number3Text;
    TextView lotteryTitleText;
    TextView totalMoneyText;
    TextView purchasingTitleText;
    TextView number4Text;
    TextView waitingAwardText;
    TextView number5Text;
    TextView bettingContentText;
    TextView paymentMoneyText;
    LinearLayout bettingContentInfoLayout;
    TextView statusText;
    TextView paymentTimeDetailText;
    TextView paymentMoneyInfoText;
    TextView paymentTimeInfoText;
    TextView prizeMoneyText;
    TextView titleText;
    RelativeLayout orderDetailLayout;
    LinearLayout headerLayout;
    LinearLayout footballOrderLayout;
    WebView footballOrderWebView;
    TextView orderState1Text, orderState2Text, numberInfoText, orderState1InfoText,
            orderState2InfoText, purchasingIdText, lotteryPeriodInfoText, number6Text,
            number7Text;
    /**
     * The owning adapter, fixed once in the constructor.
     */
    final MyLotteryAdapter host;

    public BettingItemHolder(MyLotteryAdapter lotteryAdapter) {
        host = lotteryAdapter;
    }
}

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

    Button confirmButton;
    ScrollView scrollView;
    LinearLayout footerRow;
    TextView totalLabel;
    TextView totalValue;
    LinearLayout summaryRow;
    TextView summaryLabel;
    TextView summaryValue;
    LinearLayout chaseRow;
    LinearLayout multipleRow;
    TextView chaseTitle;
    TextView chaseCountLabel;
    TextView chaseCountValue;
    TextView multipleTitle;
    TextView multipleCount;
    TextView multipleHint;
    LinearLayout ballRow;
    TextView ballTitle;
    TextView ballCount;
    TextView ballHint;
    LinearLayout bottomRow;
    TextView priceLabel;
    TextView priceValue;
    TextView tipLabel;
    TextView tipValue;
    LinearLayout detailRow;
    TextView detailTitle;
    TextView detailName;
    TextView detailHint;
    TextView detailExtra;
    TextView detailNote;
    TextView numberTitle;
    TextView numberValue;
    TextView numberHint;
    TextView amountTitle;
    TextView amountValue;
    TextView amountHint;
    TextView timesTitle;
    TextView timesValue;
    TextView timesHint;
    TextView periodTitle;
    TextView periodValue;
    TextView periodHint;
    TextView issueTitle;
    TextView issueValue;
    TextView issueHint;

    public AnnouncementViewHolder(AnnouncementAdapter page) {
        this.page = page;
    }
}

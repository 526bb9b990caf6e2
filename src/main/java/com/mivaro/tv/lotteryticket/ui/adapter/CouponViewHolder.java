/*
 * Caches one coupon row's child views so CouponAdapter looks them up only once per inflated row.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

final class CouponViewHolder {
    LinearLayout outerLayout;
    LinearLayout layout;
    TextView nameText;
    LinearLayout rightLayout;
    TextView unitText;
    TextView moneyText;
    TextView noText;
    TextView expireText;
}

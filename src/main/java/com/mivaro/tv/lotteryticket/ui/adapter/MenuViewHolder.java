/*
 * Caches a menu row's label so MenuAdapter finds it only once.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.widget.TextView;

final class MenuViewHolder {
    TextView label;
}

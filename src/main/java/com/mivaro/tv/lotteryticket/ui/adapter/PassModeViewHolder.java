/*
 * Caches a pass-mode row's layout and text, kept as the row's tag so reused rows skip the view
 * lookups.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

final class PassModeViewHolder {
    LinearLayout layout;
    TextView text;
    final PassModeAdapter adapter;

    PassModeViewHolder(PassModeAdapter adapter) {
        this.adapter = adapter;
    }
}

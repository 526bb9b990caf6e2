package com.mivaro.tv.lotteryticket.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

final class PassModeViewHolder {
    LinearLayout layout;
    TextView text;
    final PassModeAdapter adapter;

    private PassModeViewHolder(PassModeAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The byte is ignored. It only makes this constructor visible to the package.
     */
    PassModeViewHolder(PassModeAdapter adapter, byte marker) {
        this(adapter);
    }
}

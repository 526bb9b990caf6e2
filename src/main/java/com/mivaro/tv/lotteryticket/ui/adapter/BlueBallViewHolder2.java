package com.mivaro.tv.lotteryticket.ui.adapter;

import android.widget.TextView;

/**
 * Label of one blue-ball cell, kept as the cell's tag.
 */
final class BlueBallViewHolder2 {
    TextView label;
    final BlueBallAdapter2 owner;

    BlueBallViewHolder2(final BlueBallAdapter2 adapter) {
        owner = adapter;
    }
}

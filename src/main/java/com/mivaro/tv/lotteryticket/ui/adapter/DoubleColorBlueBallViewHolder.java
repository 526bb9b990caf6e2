/*
 * Caches one blue-ball cell's TextView, set when the cell is inflated, with its adapter fixed at
 * construction.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.widget.TextView;

/**
 * Label of one blue-ball cell, kept as the cell's tag.
 */
final class DoubleColorBlueBallViewHolder {
    TextView label;
    final DoubleColorBlueBallAdapter owner;

    DoubleColorBlueBallViewHolder(final DoubleColorBlueBallAdapter adapter) {
        owner = adapter;
    }
}

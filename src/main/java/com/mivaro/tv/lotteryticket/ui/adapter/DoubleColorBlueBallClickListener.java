/*
 * Handles a click on a blue-ball cell. If NumberUtils reports a fast click, nothing happens.
 * Otherwise the cell gets a focus style based on isSelectable, and then the blue_ball grid is made
 * unfocusable and given a selection. The style set here lasts only until the next focus change or
 * bind restyles the cell.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.ui.HomeActivity;
import com.mivaro.tv.lotteryticket.util.NumberUtils;

/**
 * Click handling for one blue-ball cell. It restyles the cell and then moves the blue-ball grid's
 * selection.
 */
final class DoubleColorBlueBallClickListener implements View.OnClickListener {
    /**
     * Captured at bind time and used as the index into owner.balls.
     */
    private final int position;
    final DoubleColorBlueBallAdapter owner;

    DoubleColorBlueBallClickListener(final DoubleColorBlueBallAdapter adapter, int pos) {
        owner = adapter;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        // The click is dropped when NumberUtils reports a fast click within 500.
        if (NumberUtils.isFastClickWithin(500)) {
            return;
        }
        // The test is isSelectable, while the focus listener tests isExcluded, so a click and a
        // focus change can style the same ball differently.
        if (owner.ballSelector.isSelectable(owner.balls.get(position))) {
            ((TextView) v).setBackgroundResource(R.drawable.blue_ball_focus);
            ((TextView) v).setTextColor(owner.context.getResources().getColor(R.color.selected_ball));
        } else {
            ((TextView) v).setBackgroundResource(R.drawable.circle_focus);
            ((TextView) v).setTextColor(owner.context.getResources().getColor(R.color.selected_ball));
        }
        // The context must be a HomeActivity, or the cast throws.
        final GridView gridView = (GridView) ((HomeActivity) owner.context).findViewById(R.id.blue_ball);
        // Done before setSelection, so the grid is already unfocusable when its selection moves.
        gridView.setFocusable(false);
        // Passes balls.size(), one past the last position, after making the grid unfocusable.
        gridView.setSelection(owner.balls.size());
        // Marks the grid selected after the selection has moved.
        gridView.setSelected(true);
    }
}

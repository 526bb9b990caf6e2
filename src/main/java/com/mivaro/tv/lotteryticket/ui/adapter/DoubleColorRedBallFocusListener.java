/*
 * Restyles a red-ball cell each time focus moves. The drawable and text color are chosen by
 * whether focus was gained and whether the ball filter excludes the ball at the captured position.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.R;

/**
 * Focus styling for one red-ball cell. Excluded balls keep the filled look and the others the
 * ring. setBallSelector must have been called, or this throws.
 */
final class DoubleColorRedBallFocusListener implements View.OnFocusChangeListener {
    /**
     * Captured at bind time. owner.balls must still have this index when focus changes.
     */
    private final int position;
    final DoubleColorRedBallAdapter owner;

    DoubleColorRedBallFocusListener(final DoubleColorRedBallAdapter adapter, int position) {
        owner = adapter;
        this.position = position;
    }

    /**
     * v is cast to TextView in every branch.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Resting non-excluded cells get red_cir rather than the red_ball_selector that getView
        // applies. After the first blur, the look stays as set here until the cell is rebound.
        if (hasFocus) {
            // On focus, excluded balls get the filled focus drawable and the others the plain
            // focus circle.
            if (owner.ballSelector.isExcluded(owner.balls.get(position))) {
                ((TextView) v).setBackgroundResource(R.drawable.red_ball_focus);
                ((TextView) v).setTextColor(owner.context.getResources().getColor(R.color.selected_ball));
            } else {
                ((TextView) v).setBackgroundResource(R.drawable.circle_focus);
                ((TextView) v).setTextColor(owner.context.getResources().getColor(R.color.selected_ball));
            }
        } else {
            // On losing focus, the look returns to filled for excluded balls and to the red ring
            // for the others.
            if (owner.ballSelector.isExcluded(owner.balls.get(position))) {
                ((TextView) v).setBackgroundResource(R.drawable.red_ball);
                ((TextView) v).setTextColor(owner.context.getResources().getColor(R.color.selected_ball));
            } else {
                ((TextView) v).setBackgroundResource(R.drawable.red_cir);
                ((TextView) v).setTextColor(owner.context.getResources().getColor(R.color.red_ball));
            }
        }
    }
}

/*
 * Moves D-pad focus from the help icon down into the ball grids. On a DOWN key press it looks up
 * the view with id LotteryConstants.defaultCode, first in the red grid and then in the blue grid,
 * makes it focusable and focuses it, consuming the key.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.view.KeyEvent;
import android.view.View;

import com.mivaro.tv.lotteryticket.util.LotteryConstants;

final class BallKeyListener implements View.OnKeyListener {
    final BigLottoFragment fragment;

    BallKeyListener(BigLottoFragment bigLottoFragment) {
        fragment = bigLottoFragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (fragment.redBallGrid.findViewById(LotteryConstants.defaultCode) != null) {
                fragment.redBallGrid.findViewById(LotteryConstants.defaultCode).setFocusable(true);
                fragment.redBallGrid.findViewById(LotteryConstants.defaultCode).requestFocus();
                return true;
            }
            if (fragment.blueBallGrid.findViewById(LotteryConstants.defaultCode) != null) {
                fragment.blueBallGrid.findViewById(LotteryConstants.defaultCode).setFocusable(true);
                fragment.blueBallGrid.findViewById(LotteryConstants.defaultCode).requestFocus();
                return true;
            }
        }
        // Key-ups, other keys and a DOWN press with no target view fall through, so the default
        // focus search handles them.
        return false;
    }
}

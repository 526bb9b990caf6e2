package com.mivaro.tv.lotteryticket.ui.framgment;

import android.view.KeyEvent;
import android.view.View;

import com.mivaro.tv.lotteryticket.util.LotteryConstants;

/**
 * 向下键事件监听器
 *
 */
final class FocusDownKeyListener implements View.OnKeyListener {
    final DoubleColorBallFragment fragment;

    FocusDownKeyListener(DoubleColorBallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view,
            int keyCode, KeyEvent event) {
        // Handles only a D-pad down press.
        // Focus goes to the defaultCode view in the red grid, or else the blue grid, and the event
        // is consumed. If neither grid holds that view, returning false lets normal focus search
        // run.
        if ((event.getAction() == KeyEvent.ACTION_DOWN)
                && (keyCode == KeyEvent.KEYCODE_DPAD_DOWN))
            if (null != fragment.redBallGrid
                    .findViewById(LotteryConstants.defaultCode)) {
                fragment.redBallGrid.findViewById(LotteryConstants.defaultCode)
                        .setFocusable(true);
                fragment.redBallGrid.findViewById(LotteryConstants.defaultCode)
                        .requestFocus();
                return true;
            } else if (null != fragment.blueBallGrid
                    .findViewById(LotteryConstants.defaultCode)) {
                fragment.blueBallGrid.findViewById(LotteryConstants.defaultCode)
                        .setFocusable(true);
                fragment.blueBallGrid.findViewById(LotteryConstants.defaultCode)
                        .requestFocus();
                return true;
            }
        return false;
    }
}

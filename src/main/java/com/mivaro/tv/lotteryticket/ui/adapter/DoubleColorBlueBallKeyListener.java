/*
 * Lets the D-pad up key leave the blue-ball grid from its first four cells. Every up press also
 * records the pressed view's id in the static LotteryConstants.defaultCode, which other code can
 * read.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.view.KeyEvent;
import android.view.View;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.ui.HomeActivity;
import com.mivaro.tv.lotteryticket.util.LotteryConstants;

/**
 * Up key handling for blue-ball cells. Focus goes to the help view from the top row.
 */
final class DoubleColorBlueBallKeyListener implements View.OnKeyListener {
    /**
     * Used only for its context, which is cast to HomeActivity.
     */
    final DoubleColorBlueBallAdapter owner;

    DoubleColorBlueBallKeyListener(final DoubleColorBlueBallAdapter adapter) {
        owner = adapter;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-down is checked, so the matching key-up is never consumed here.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                // Every up press records the view id, even when the key is not consumed.
                LotteryConstants.defaultCode = v.getId();
                // Ids 20000–20003 are positions 0–3. Up from these moves focus to the help view
                // and consumes the key.
                if ((v.getId() == 20000) || (v.getId() == 20001) || (v.getId() == 20002) || (v.getId() == 20003)) {
                    ((HomeActivity) owner.context).findViewById(R.id.help).setFocusable(true);
                    ((HomeActivity) owner.context).findViewById(R.id.help).requestFocus();
                    return true;
                }
            }
        }
        // Other keys, key-ups and up from other cells return false, so the grid's own focus search
        // runs.
        return false;
    }
}

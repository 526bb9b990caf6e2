/*
 * Remote key handling: up restores the fragment's focus, left focuses the first visible row of
 * gameList, and other keys are not consumed.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 遙控器按鍵移動
 *
 */
final class ListFirstKeyListener implements View.OnKeyListener {

    final FootballBettingFragment fragment;

    ListFirstKeyListener(FootballBettingFragment footballbettingfrgment) {
        fragment = footballbettingfrgment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            FootballBettingFragment.restoreFocus(fragment);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            // 聚焦第一個可見列
            LinearLayout row = null;
            int newPos = fragment.gameList.getFirstVisiblePosition();
            // Rows are looked up by id 100000 + 2 + position * 10, so first visible position 3
            // looks up 100032; only rows currently attached to the list are found.
            row = (LinearLayout) fragment.gameList.findViewById(100000 + 2 + newPos * 10);
            if (row != null) {
                fragment.gameList.setSelection(newPos);
                row.setFocusable(true);
                row.requestFocus();
                return true;
            }
            // No row view exists for that position, so focus goes back through restoreFocus
            // instead.
            FootballBettingFragment.restoreFocus(fragment);
            return true;
        }
        return false;
    }

}

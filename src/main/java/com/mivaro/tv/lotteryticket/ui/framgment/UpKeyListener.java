/*
 * Up on the attached view moves focus to selectedList and selects its last entry; other keys and
 * key releases are not consumed.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.view.KeyEvent;
import android.view.View;

/**
 * 遙控器按鍵移動
 *
 */
final class UpKeyListener implements View.OnKeyListener {

    final FootballBettingFragment fragment;

    UpKeyListener(FootballBettingFragment footballbettingfrgment) {
        fragment = footballbettingfrgment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            fragment.selectedList.setFocusable(true);
            fragment.selectedList.requestFocus();
            // The selection index is size - 1, so with three matches row 2 is selected.
            fragment.selectedList.setSelection(fragment.selectedMatches.size() - 1);
            return true;
        }
        return false;
    }


}

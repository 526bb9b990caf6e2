/*
 * Handles remote key presses on the latest-score scroll area. Up at the top of the scroll restores
 * the fragment's focus. Down at the bottom, and left at any position, move focus to
 * randomPandaImage, and right is swallowed.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.view.KeyEvent;
import android.view.View;

/**
 * 遙控器按鍵移動
 *
 */
final class FocusKeyListener implements View.OnKeyListener {

    final FootballBettingFragment fragment;

    FocusKeyListener(FootballBettingFragment footballbettingfrgment) {
        fragment = footballbettingfrgment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && fragment.latestScoreScroll.getScrollY() <= 0) {
            FootballBettingFragment.restoreFocus(fragment);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            // There is more content below while child height exceeds viewport plus scroll: with
            // 800 > 400 + 300 the scroll view keeps scrolling, and at scroll 400 focus moves on.
            if (fragment.latestScoreScroll.getChildAt(0).getMeasuredHeight() > fragment.latestScoreScroll.getHeight() + fragment.latestScoreScroll.getScrollY()) {
                return false;
            }
            fragment.randomPandaImage.setFocusable(true);
            fragment.randomPandaImage.requestFocus();
            // 到熊貓頁面
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            fragment.randomPandaImage.setFocusable(true);
            fragment.randomPandaImage.requestFocus();
            return true;
        }
        // Right is consumed without action; other keys fall through.
        return keyCode == KeyEvent.KEYCODE_DPAD_RIGHT;
    }


}

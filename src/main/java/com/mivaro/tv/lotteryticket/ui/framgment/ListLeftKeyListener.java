/*
 * Remote key handling for the game list. Left focuses a visible row near its bottom. Right jumps
 * to the betting more button when matches are selected, or else to the latest-score view. Down is
 * swallowed.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;

/**
 * 遙控器按鍵移動
 *
 */
final class ListLeftKeyListener implements View.OnKeyListener {

    final FootballBettingFragment fragment;

    ListLeftKeyListener(FootballBettingFragment footballbettingfrgment) {
        fragment = footballbettingfrgment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            // 聚焦最後一個可見列，若太靠近螢幕底部則改用前一列
            LinearLayout row = null;
            int newPos = fragment.gameList.getLastVisiblePosition();
            row = (LinearLayout) fragment.gameList.findViewById(100000 + 2 + newPos * 10);
            int[] location = new int[2];
            if (row != null) {
                row.getLocationOnScreen(location);
            }
            // A missing row, or one whose top is less than 50 px above the screen bottom, is
            // replaced by the row before it: with screen height 720 and top at 690, the gap of 30
            // picks the previous row. The predecrement leaves newPos on that row.
            if (row == null || ScreenAdapter.getScreenHeight() - location[1] < 50) {
                row = (LinearLayout) fragment.gameList.findViewById(100000 + 2 + --newPos * 10);
            }
            if (row != null) {
                fragment.gameList.setFocusable(true);
                // Reselects newPos at its current top offset, found via its child index relative
                // to the first visible position, so the list does not jump.
                fragment.gameList.setSelectionFromTop(newPos, fragment.gameList.getChildAt(newPos - fragment.gameList.getFirstVisiblePosition()).getTop());
                row.setFocusable(true);
                row.requestFocus();
                return true;
            }
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (fragment.selectedMatches.size() > 0) {
                fragment.showInfoLayout.findViewById(R.id.betting_more_bt).setFocusable(true);
                fragment.showInfoLayout.findViewById(R.id.betting_more_bt).requestFocus();
            } else {

                // Focus moves to the score view only when its content is taller than the scroll
                // area.
                if (fragment.latestScoreScroll.getChildAt(0).getMeasuredHeight() > fragment.latestScoreScroll.getHeight()) {
                    fragment.latestScoreView.setFocusable(true);
                    fragment.latestScoreView.requestFocus();
                }
            }
            return true;
        }
        return keyCode == KeyEvent.KEYCODE_DPAD_DOWN;
    }


}

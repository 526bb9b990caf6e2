/*
 * Key listener that sends a D-pad down press from its view to the football_payment view inside the
 * FootballBettingFragment's showInfoLayout. It consumes the press only when that view exists.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.view.KeyEvent;
import android.view.View;

import com.mivaro.tv.lotteryticket.R;

/**
 * 遙控器按鍵移動
 *
 */
final class PaymentDownKeyListener implements View.OnKeyListener {

    final FootballBettingFragment fragment;

    PaymentDownKeyListener(FootballBettingFragment footballbettingfrgment) {
        fragment = footballbettingfrgment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
        // Key-up and other actions are not consumed, so only the press moves focus.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            // football_payment is looked up in the current info layout. When absent, down gets
            // default focus handling.
            if (fragment.showInfoLayout.findViewById(R.id.football_payment) != null) {
                // The view is made focusable before requestFocus, which would otherwise have no
                // effect.
                fragment.showInfoLayout.findViewById(R.id.football_payment).setFocusable(true);
                fragment.showInfoLayout.findViewById(R.id.football_payment).requestFocus();
                return true;
            }
            return false;
        }
        return false;
    }

}

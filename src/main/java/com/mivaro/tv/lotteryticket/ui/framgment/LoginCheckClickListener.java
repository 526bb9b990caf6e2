package com.mivaro.tv.lotteryticket.ui.framgment;

import android.content.Intent;
import android.view.View;

import com.mivaro.tv.lotteryticket.LotteryTicketApplication;
import com.mivaro.tv.lotteryticket.ui.ActivityLogin;
import com.mivaro.tv.lotteryticket.util.NumberUtils;

/**
 * 投注点击监听器
 */
final class LoginCheckClickListener implements View.OnClickListener {
    final DoubleColorBallFragment fragment;

    LoginCheckClickListener(DoubleColorBallFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Fast repeat clicks and disallowed states are dropped first.
     */
    @Override
    public final void onClick(View v) {
        if (NumberUtils.isFastClick()) {
            return;
        }
        if (!fragment.activity.isHomeAllowed()) {
            return;
        }
        // Validated before the login checks. If hasEnoughBalls is false nothing happens, a logged-out
        // user is sent to ActivityLogin with request code 0, and otherwise the bet is submitted.
        fragment.validateBet();
        if (!DoubleColorBallFragment.hasEnoughBalls(fragment)) {
            return;
        } else if (!LotteryTicketApplication.getInstance().isLoggedIn()) {
            Intent intent = new Intent(fragment.activity, ActivityLogin.class);
            fragment.startActivityForResult(intent, 0);
        } else {
            fragment.submitBet();
        }
    }
}

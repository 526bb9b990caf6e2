package com.mivaro.tv.lotteryticket.ui.framgment;

import android.content.Intent;
import android.view.View;

import com.mivaro.tv.lotteryticket.LotteryTicketApplication;
import com.mivaro.tv.lotteryticket.ui.ActivityLogin;
import com.mivaro.tv.lotteryticket.util.NumberUtils;

final class LoginClickListener implements android.view.View.OnClickListener {
  final BigLottoFragment fragment;

  LoginClickListener(BigLottoFragment fragment1) {
    super();
    fragment = fragment1;
  }

  @Override
  public final void onClick(View view) {
    // Clicks that NumberUtils.isFastClick flags are dropped.
    if (!NumberUtils.isFastClick()) {
      fragment.checkPayable();
      // Betting goes on only when hasEnoughBalls returns true; a user who is not logged in is sent to
      // ActivityLogin with request code 0 instead.
      if (BigLottoFragment.hasEnoughBalls(fragment)) {
        if (LotteryTicketApplication.getInstance().isLoggedIn()) {
          fragment.submitBet();
        }
        else {
          Intent intent = new Intent(fragment.homeActivity, ActivityLogin.class);
          fragment.startActivityForResult(intent, 0);
        }
      }
    }
  }
}

/*
 * Payment popup callback for the fragment reached through MyLotteryCallback. Betting again
 * schedules a BetAgainRunnable that switches the home tab by the fragment's searchKey; watching
 * the order does nothing.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.os.Handler;

import com.mivaro.tv.lotteryticket.ui.view.PaymentSuccessCallback;

final class BetAgainListener implements PaymentSuccessCallback {
  final MyLotteryCallback callback;

  BetAgainListener(MyLotteryCallback mylotterycallback) {
          super();
          callback = mylotterycallback;
    }

    @Override
    public final void onBetAgain() {
      // With a search key set, the lottery switch runs one second later on this thread's Looper.
      // onWatchOrder does nothing.
      if (callback.fragment.searchKey != null) {
        (new Handler()).postDelayed(new BetAgainRunnable(this), 1000L);
      }
    }

    @Override
    public final void onWatchOrder() {
    }
    
}

/*
 * Delayed step of BetAgainListener: it reads the fragment's searchKey through listener.callback
 * and focuses the matching home tab, so 01 gives tab 0, 50 gives tab 1 and 72 gives tab 2.
 * searchKey was checked for null only when this runnable was posted, and it is read again a second
 * later.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

final class BetAgainRunnable implements Runnable {
  final BetAgainListener listener;

  BetAgainRunnable(BetAgainListener delayedrefreshlistener) {
          super();
          listener = delayedrefreshlistener;
    }

	@Override
	public final void run() {
		// "01" and "50" map as in onLotteryChosen, but only "72" reaches lottery 2. Any other key
		// leaves the lottery unchanged.
		if (listener.callback.fragment.searchKey.equals("01")) {
            listener.callback.fragment.homeActivity.focusTab(0);
        }
        else if (listener.callback.fragment.searchKey.equals("50")) {
        	listener.callback.fragment.homeActivity.focusTab(1);
        }
        else if (listener.callback.fragment.searchKey.equals("72")) {
        	listener.callback.fragment.homeActivity.focusTab(2);
        }
	}
    
}

/*
 * A click focuses homeActivity's tab 0, the same tab MyLotteryCallback picks for lottery code 01.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.view.View;

final class PurchaseTabClickListener implements android.view.View.OnClickListener {
  final MyLotteryFragment fragment;

  PurchaseTabClickListener(MyLotteryFragment mylotteryfragment) {
        super();
        fragment = mylotteryfragment;
    }

    @Override
    public final void onClick(View view) {
    	fragment.homeActivity.focusTab(0);
    }
  
}

/*
 * Maps a SwitchListener's four directions onto MyLotteryFragment's list. Down selects the first
 * row, left and right switch between purchase and chase orders, and up moves focus to the title
 * button.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.ui.view.SwitchListener;

final class FocusCallback implements SwitchListener {
  final MyLotteryFragment fragment;

  FocusCallback(MyLotteryFragment mylotteryfragment) {
         super();
         fragment = mylotteryfragment;
    }

    @Override
    public final void onDown() {
    	if (fragment.listView != null) {
          fragment.listView.setSelection(0);
        }
    }

    @Override
    public final void onLeft() {
    	// Switching lists clears the target list's expanded row first; pressing toward the list
    	// already shown does nothing.
    	if (fragment.lotteryType != MyLotteryFragment$LotteryType.Purchase_Order) {
          fragment.purchaseAdapter.setSelectedIndex(-1);
          fragment.showPurchaseList();
        }
    }

    @Override
    public final void onRight() {
    	if (fragment.lotteryType != MyLotteryFragment$LotteryType.Chase_Order) {
          fragment.chaseAdapter.setSelectedIndex(-1);
          fragment.showChaseList();
        }
    }

    @Override
    public final void onUp() {
      // titleMyLottery is made focusable before requestFocus, and each lookup is null-checked so a
      // missing view is skipped.
      if (fragment.homeActivity != null && fragment.homeActivity.findViewById(R.id.titleBtnLayout) != null && fragment.homeActivity.findViewById(R.id.titleBtnLayout).findViewById(R.id.titleMyLottery) != null) {
    	  fragment.homeActivity.findViewById(R.id.titleBtnLayout).findViewById(R.id.titleMyLottery).setFocusable(true);
    	  fragment.homeActivity.findViewById(R.id.titleBtnLayout).findViewById(R.id.titleMyLottery).requestFocus();
        }
    }
    
}

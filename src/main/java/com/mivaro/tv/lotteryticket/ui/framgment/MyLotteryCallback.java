/*
 * Handles MyLotteryFragment's order list events. Clearing switches between the purchase and chase
 * lists, and selecting an item collapses it or loads its detail. Choosing a lottery either
 * requests a payment link for an order or jumps to that lottery's tab, and a refresh loads the
 * next page.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.text.TextUtils;

import com.mivaro.tv.lotteryticket.ui.view.PaymentSuccessCallback;

/**
 * Routes list actions for MyLotteryFragment. One betAgainListener is created here and reused each
 * time the payment dialog is hooked up.
 */
final class MyLotteryCallback implements LotteryActionListener {
  PaymentSuccessCallback betAgainListener;
  final MyLotteryFragment fragment;

  MyLotteryCallback(MyLotteryFragment fragment1) {
    super();
    fragment = fragment1;
    betAgainListener = new BetAgainListener(this);
  }

  @Override
  public final void onChaseClear() {
    // Same steps as FocusCallback.onRight: the chase list's expanded row is cleared before the
    // list is shown, and nothing happens if it is already shown.
    if (fragment.lotteryType != MyLotteryFragment$LotteryType.Chase_Order) {
      fragment.chaseAdapter.setSelectedIndex(-1);
      fragment.showChaseList();
    }
  }

  @Override
  public final void onPurchaseClear() {
    if (fragment.lotteryType != MyLotteryFragment$LotteryType.Purchase_Order) {
      fragment.purchaseAdapter.setSelectedIndex(-1);
      fragment.showPurchaseList();
    }
  }

  @Override
  public final void onItemSelected(int i, String lotteryCode, String orderQuery) {
    // a second click on the expanded item collapses it
    if (fragment.lotteryType == MyLotteryFragment$LotteryType.Purchase_Order) {
      if (fragment.purchaseAdapter.getSelectedIndex() == i) {
        fragment.purchaseAdapter.setSelectedIndex(-1);
        fragment.listView.setSelection(i);
        fragment.purchaseAdapter.notifyDataSetChanged();
        return ;
      }
    }
    else if (fragment.chaseAdapter.getSelectedIndex() == i) {
      fragment.chaseAdapter.setSelectedIndex(-1);
      fragment.listView.setSelection(i);
      fragment.chaseAdapter.notifyDataSetChanged();
      return ;
    }
    // selectedIndex is stored before loadOrderDetail; PurchaseDetailCallback reads it to expand
    // and select that row when the detail arrives.
    fragment.selectedIndex = i;
    fragment.loadOrderDetail(lotteryCode, orderQuery);
  }


  @Override
  public final void onLotteryChosen(String lotteryCode, String orderQuery) {
    // With an order query, the payment dialog gets betAgainListener. Without one, "01" maps to
    // lottery 0, "50" to 1, and every other code to 2.
    if (!TextUtils.isEmpty(orderQuery)) {
      // searchKey and orderQuery are kept on the fragment, and startPayUrlRequest reads the stored
      // orderQuery.
      fragment.searchKey = lotteryCode;
      fragment.orderQuery = orderQuery;
      MyLotteryFragment.startPayUrlRequest(fragment, fragment.orderQuery);
      fragment.homeActivity.getPaymentSuccessPopup().setCallback(betAgainListener);
    }
    else {
      if (lotteryCode.equalsIgnoreCase("01")) {
        fragment.homeActivity.focusTab(0);
      }
      else if (lotteryCode.equalsIgnoreCase("50")) {
        fragment.homeActivity.focusTab(1);
      }
      else {
        fragment.homeActivity.focusTab(2);
      }
      // Jumping to a tab also collapses the expanded row of whichever list is showing.
      if (fragment.lotteryType == MyLotteryFragment$LotteryType.Purchase_Order) {
        fragment.purchaseAdapter.setSelectedIndex(-1);
        fragment.purchaseAdapter.notifyDataSetChanged();
      }
      else {
        fragment.chaseAdapter.setSelectedIndex(-1);
        fragment.chaseAdapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  public final void onRefreshRequested() {
    // loadingFlag blocks a second page load while one is running; OrderListCallback resets it when
    // that page's answer comes back.
    if (!fragment.loadingFlag) {
      fragment.loadNextPage();
    }
  }
}

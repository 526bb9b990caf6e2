/*
 * Applies an issue count picked from a selection list. issueCount takes the index and focus moves
 * to the payment button; the new value is kept only if checkPayable accepts it.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import com.mivaro.tv.lotteryticket.ui.view.SelectionListener;

final class PeriodSelectListener implements SelectionListener {
    final BigLottoFragment fragment;

    PeriodSelectListener(BigLottoFragment view) {
      super();
      fragment = view;
    }

    @Override
    public final void onIndexSelected(int index) {
      int i = fragment.issueCount;
      fragment.issueCount = index;
      fragment.paymentButton.requestFocus();
      if (!fragment.checkPayable()) {
        // the new issue count cannot be paid, so the previous one is restored
        fragment.issueCount = i;
        fragment.additionalPopup.reset();
      }
      else {
        // For example, index 5 sets the button text to 5期.
        fragment.additionalButton.setText((new StringBuilder(String.valueOf(fragment.issueCount))).append("期").toString());
      }
    }
  }

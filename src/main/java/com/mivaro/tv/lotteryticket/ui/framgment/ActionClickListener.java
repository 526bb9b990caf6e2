/*
 * Shows BigLottoFragment's additionalPopup on click, and does nothing while that field is null.
 * PeriodSelectListener resets the same popup.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.view.View;

final class ActionClickListener implements android.view.View.OnClickListener {
  final BigLottoFragment fragment;

  ActionClickListener(BigLottoFragment fragment1) {
    super();
    fragment = fragment1;
  }

  @Override
  public final void onClick(View view) {
    if (fragment.additionalPopup != null) {
      fragment.additionalPopup.show();
    }
  }
}

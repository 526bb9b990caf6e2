/*
 * Click listener bound to one BigLottoFragment; each click calls show on the fragment's
 * multiPopup, whatever view was clicked.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.view.View;

/**
 * Any click only opens the fragment's multiple popup; this listener holds no state of its
 * own.
 */
final class MultiplePopupClickListener implements android.view.View.OnClickListener {
  final BigLottoFragment fragment;

  MultiplePopupClickListener(BigLottoFragment fragment1) {
    super();
    fragment = fragment1;
  }

  @Override
  public final void onClick(View view) {
    fragment.multiPopup.show();
  }
}

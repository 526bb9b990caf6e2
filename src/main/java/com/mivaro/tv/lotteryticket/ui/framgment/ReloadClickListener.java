/*
 * A click calls BigLottoFragment.reset, and all of the reset work is done in that method.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.view.View;

final class ReloadClickListener implements android.view.View.OnClickListener {
  final BigLottoFragment fragment;

  ReloadClickListener(BigLottoFragment fragment1) {
    super();
    fragment = fragment1;
  }

  @Override
  public final void onClick(View view) {
    fragment.reset();
  }
}

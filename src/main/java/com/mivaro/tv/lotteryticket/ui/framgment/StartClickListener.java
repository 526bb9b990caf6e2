/*
 * Starts a random pick: sets the slogan, runs BallGenerateTask and focuses payment. Because
 * execute returns at once, checkPayable here runs before the task ends.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.view.View;

import com.mivaro.tv.lotteryticket.R;

final class StartClickListener implements android.view.View.OnClickListener {
  final BigLottoFragment fragment;

  StartClickListener(BigLottoFragment fragment1) {
    super();
    fragment = fragment1;
  }

  @Override
  public final void onClick(View view) {
    fragment.bettingText.setText(fragment.homeActivity.getResources().getString(R.string.lotto_ball_slogan));
    (new BallGenerateTask(fragment)).execute(new Object[0]);
    fragment.paymentButton.requestFocus();
    fragment.checkPayable();
  }
}

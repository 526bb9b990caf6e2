/*
 * Applies a multiple chosen in the football multiple popup; unlike the big lotto handler it runs
 * no payability check, so every choice is kept.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import com.mivaro.tv.lotteryticket.ui.view.MultiBettingCallback;

final class FootballMultipleChangeHandler
  implements MultiBettingCallback
{
  final FootballBettingFragment fragment;

  FootballMultipleChangeHandler(FootballBettingFragment footballBettingFragment)
  {
    this.fragment = footballBettingFragment;
  }

  @Override
  public final void onItemChosen(int multiple)
  {
    int i = this.fragment.multiple;
    // The new multiple is stored before updateBetSummary runs. The button then shows it followed
    // by 倍, for example 5倍.
    this.fragment.multiple = multiple;
    // Focus moves to the payment layout before the amount is refreshed.
    this.fragment.paymentLayout.requestFocus();
    this.fragment.multiButton.setText(this.fragment.multiple + "倍");
    FootballBettingFragment.refreshBetAmount(this.fragment);
  }
}

/*
 * Stores the pass modes chosen in the picker, labels the more-betting button from the first one,
 * marks the result ready and recalculates.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import java.util.List;

import com.mivaro.tv.lotteryticket.ui.view.PassModeSelectionCallback;

final class SelectedNumbersHandler
  implements PassModeSelectionCallback
{
  final FootballBettingFragment fragment;

  SelectedNumbersHandler(FootballBettingFragment footballBettingFragment)
  {
    this.fragment = footballBettingFragment;
  }

  @Override
  public final void onPassModesChanged(List<Integer> passModes)
  {
    this.fragment.playTypes = passModes;
    // An empty list keeps the previous label.
    if (this.fragment.playTypes.size() > 0)
      this.fragment.moreBettingButton.setText(2 + this.fragment.playTypes.get(0).intValue() + "串1");
    // With animationStarted unset, this flag makes the next more-betting press call
    // openNumberPicker(true).
    this.fragment.resultReady = true;
    this.fragment.recalculate();
  }
}

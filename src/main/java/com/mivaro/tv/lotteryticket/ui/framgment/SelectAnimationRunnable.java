/*
 * Runnable that calls FootballBettingFragment.startSelectAnimation on the fragment given to the
 * constructor when a handler runs it; it keeps no other state.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

final class SelectAnimationRunnable
  implements Runnable
{
  final FootballBettingFragment fragment;

  SelectAnimationRunnable(FootballBettingFragment footballBettingFragment)
  {
    this.fragment = footballBettingFragment;
  }

  @Override
  public final void run()
  {
    // Starts the fly-in animation of the two random picks when a handler delivers this runnable.
    FootballBettingFragment.startSelectAnimation(this.fragment);
  }
}

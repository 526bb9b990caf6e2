package com.mivaro.tv.lotteryticket.ui.framgment;

final class DelayedRefreshRunnable2
  implements Runnable
{
  final FootballBettingFragment fragment;

  DelayedRefreshRunnable2(FootballBettingFragment footballBettingFragment)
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

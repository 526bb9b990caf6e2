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
    // Reloads the fragment's matches whenever a handler delivers this runnable.
    this.fragment.refreshMatches();
  }
}

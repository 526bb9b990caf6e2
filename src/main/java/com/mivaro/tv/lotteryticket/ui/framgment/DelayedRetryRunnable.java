package com.mivaro.tv.lotteryticket.ui.framgment;

final class DelayedRetryRunnable
  implements Runnable
{
  final FootballBettingFragment fragment;

  DelayedRetryRunnable(FootballBettingFragment footballBettingFragment)
  {
    this.fragment = footballBettingFragment;
  }

  @Override
  public final void run()
  {
    // Performs the same refreshMatches call when a handler delivers it.
    this.fragment.refreshMatches();
  }
}

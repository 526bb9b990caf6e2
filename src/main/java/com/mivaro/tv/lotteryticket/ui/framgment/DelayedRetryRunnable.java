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
    // Tries the fly-in animation again when a handler delivers it.
    FootballBettingFragment.startSelectAnimation(this.fragment);
  }
}

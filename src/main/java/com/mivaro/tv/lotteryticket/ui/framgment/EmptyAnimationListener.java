/*
 * Animation listener for the betting fragment whose start, repeat and end callbacks all do
 * nothing, so attaching it adds no behaviour to an animation.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.view.animation.Animation;

final class EmptyAnimationListener
  implements Animation.AnimationListener
{
  final FootballBettingFragment fragment;

  EmptyAnimationListener(FootballBettingFragment footballBettingFragment)
  {
    this.fragment = footballBettingFragment;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
  }
}

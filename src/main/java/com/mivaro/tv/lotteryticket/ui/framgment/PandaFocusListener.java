/*
 * Each drawable swap is posted through a Handler with zero delay, so it runs after this focus
 * callback returns. Focus gain starts the focus animation, and focus loss restarts the normal one.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.os.Handler;
import android.view.View;

/**
 * Swaps the panda animations on focus change and hides the click hint while focused.
 */
final class PandaFocusListener
  implements View.OnFocusChangeListener
{
  final FootballBettingFragment fragment;

  PandaFocusListener(FootballBettingFragment footballBettingFragment)
  {
    this.fragment = footballBettingFragment;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus)
  {
    if (hasFocus)
    {
      this.fragment.clickImage.setVisibility(View.INVISIBLE);
      if (this.fragment.pandaAnimation != null)
        this.fragment.pandaAnimation.stop();
      // A selected image keeps its current drawable, though the normal animation has already been
      // stopped.
      if (!this.fragment.randomPandaImage.isSelected())
        new Handler().postDelayed(new PandaFocusAnimRunnable(this), 0L);
    }
    else
    {
      this.fragment.clickImage.setVisibility(View.VISIBLE);
      if (this.fragment.extraAnimation != null)
        this.fragment.extraAnimation.stop();
      if (this.fragment.auxAnimation != null)
        this.fragment.auxAnimation.stop();
      // The focus and click animations are stopped first so that no earlier drawable keeps running
      // behind the normal one.
      new Handler().postDelayed(new PandaNormalAnimRunnable(this), 0L);
    }
  }
}

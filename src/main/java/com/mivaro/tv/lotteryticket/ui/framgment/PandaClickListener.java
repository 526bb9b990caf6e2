/*
 * On a panda click, picks matches at random when at least two exist and a refresh is pending, and
 * then swaps in the click animation.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.os.Handler;
import android.view.View;

import com.mivaro.tv.lotteryticket.util.NumberUtils;

final class PandaClickListener
  implements View.OnClickListener
{
  final FootballBettingFragment fragment;

  PandaClickListener(FootballBettingFragment footballBettingFragment)
  {
    this.fragment = footballBettingFragment;
  }

  @Override
  public final void onClick(View view)
  {
    // Clicks within 1000 ms are skipped; needRefresh is cleared below, so another pick waits until
    // other code sets it again.
    if ((!NumberUtils.isFastClickWithin(1000)) && (this.fragment.matchList != null) && (this.fragment.matchList.size() >= 2) && (this.fragment.needRefresh))
    {
      this.fragment.needRefresh = false;
      this.fragment.clickImage.setVisibility(View.INVISIBLE);
      if (this.fragment.extraAnimation != null)
        this.fragment.extraAnimation.stop();
      // The animation swap runs 100 ms later, after randomSelectMatches has already run on this
      // call.
      new Handler().postDelayed(new PandaClickAnimRunnable(this), 100L);
      FootballBettingFragment.randomSelectMatches(this.fragment);
    }
  }
}

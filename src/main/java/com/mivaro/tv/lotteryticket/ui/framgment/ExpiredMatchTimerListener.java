/*
 * On each tick of a countdown whose remaining time has gone negative, this drops every selected
 * match whose end time is not after the application's current date, with a toast for each. If any
 * match was dropped, the selection is either cleared or rebuilt in both adapters along with the
 * amount, countdown and visibility. Focus then goes to the game list, or is restored when that
 * list is empty. Finally the match list is rebuilt from itemInfos.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import com.mivaro.tv.lotteryticket.LotteryTicketApplication;
import com.mivaro.tv.lotteryticket.bean.FootballBean;
import com.mivaro.tv.lotteryticket.util.DateUtil;
import com.mivaro.tv.lotteryticket.util.AppToast;
import com.mivaro.tv.lotteryticket.util.view.ChronometerDown;
import com.mivaro.tv.lotteryticket.util.view.TickListener;

import java.util.Date;
import java.util.Iterator;

final class ExpiredMatchTimerListener
  implements TickListener
{
  final FootballBettingFragment fragment;

  ExpiredMatchTimerListener(FootballBettingFragment footballBettingFragment)
  {
    this.fragment = footballBettingFragment;
  }

  @Override
  public final void onTick(ChronometerDown chronometerDown)
  {
    // Nothing runs while time remains; at exactly 0 the check still waits for the next tick.
    if (chronometerDown.getTimeRemaining() < 0L)
    {
      Date now = LotteryTicketApplication.getInstance().getCurrentDate();
      // Removing through the iterator itself avoids a ConcurrentModificationException while the
      // list is walked.
      Iterator iterator = this.fragment.selectedMatches.iterator();
      int i = 0;
      // Drop every selected match whose betting deadline has passed
      while (iterator.hasNext())
      {
        FootballBean bean = (FootballBean)iterator.next();
        // A match ending exactly now counts as expired. Every dropped match triggers the refresh
        // below, also when removeItemById finds it no longer in the reloaded list.
        if (!DateUtil.parseDate(bean.getEndTime()).after(now))
        {
          this.fragment.removeItemById(bean.getItemId());
          // i serves as a flag that becomes 1 once any match has been dropped.
          i = 1;
          AppToast.show(bean.getHost() + "vs" + bean.getGuest() + "已过期");
          iterator.remove();
        }
      }
      if (i != 0)
      {
        if (this.fragment.selectedMatches.size() == 0)
        {
          this.fragment.clearSelection();
        }
        else
        {
          FootballBettingFragment.gameAdapter.setData(this.fragment.selectedMatches);
          FootballBettingFragment.gameAdapter.notifyDataSetChanged();
          FootballBettingFragment.selectedAdapter.setItems(this.fragment.selectedMatches);
          FootballBettingFragment.selectedAdapter.notifyDataSetChanged();
          FootballBettingFragment.refreshBetAmount(this.fragment);
          this.fragment.updateCountdown();
          this.fragment.updateSelectedVisibility();
        }
        // Focus goes to the game list only if it still has rows; otherwise restoreFocus chooses
        // the target.
        if (FootballBettingFragment.gameAdapter.getCount() > 0)
        {
          this.fragment.gameList.setFocusable(true);
          this.fragment.gameList.requestFocus();
        }
        else
        {
          FootballBettingFragment.restoreFocus(this.fragment);
        }
        // The match list is rebuilt from itemInfos after the removals so expired matches are
        // reflected there too.
        this.fragment.buildMatchList(this.fragment.itemInfos);
      }
    }
  }
}

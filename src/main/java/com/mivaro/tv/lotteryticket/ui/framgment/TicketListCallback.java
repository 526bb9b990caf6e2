/*
 * Applies the ticket-list reply to the fragment. On success with result code 0 it picks the entry
 * for game 50, stores its end time, prize pool and period id in the fragment and writes them into
 * the period, draw-day and pool texts; failures are ignored, so earlier values stay.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.util.Log;

import com.mivaro.tv.lotteryticket.model.LotteryTicketListModel;
import com.mivaro.tv.lotteryticket.model.LotteryTicketModel;
import com.mivaro.tv.lotteryticket.network.impl.ResultCallback;
import com.mivaro.tv.lotteryticket.util.DateUtil;
import com.mivaro.tv.lotteryticket.util.NumberUtils;

final class TicketListCallback implements ResultCallback {
    final BigLottoFragment fragment;

    TicketListCallback(BigLottoFragment bigLottoFragment) {
        fragment = bigLottoFragment;
    }

    @Override
    public final void onFailure(Object result) {
    }

    @Override
    public final void onSuccess(Object result) {
        LotteryTicketListModel ticketListModel = (LotteryTicketListModel) result;
        if (ticketListModel != null && ticketListModel.getResult() == 0) {
            // Game 50 is the id submitBet sends; the entry is used without a null check, so the
            // list is expected to contain it.
            LotteryTicketModel ticketModel = ticketListModel.findModelByGid("50");

            fragment.endTime = ticketModel.getNowEndTime();
            fragment.prizePools = ticketModel.getPools();
            fragment.periodId = ticketModel.getNowPid();

            fragment.periodText.setText((new StringBuilder("第")).append(fragment.periodId).append("期").toString());
            fragment.openWeekText.setText((new StringBuilder("周")).append(DateUtil.getWeekday(fragment.endTime)).append("开奖").toString());
            Log.d("Pool", "mPools = " + fragment.prizePools);

            // Trimmed first, so a pool of only spaces shows -- instead of a formatted number.
            fragment.prizePools = fragment.prizePools.trim();
            if ("".equals(fragment.prizePools)) {
                fragment.prizePoolNumText.setText("--");
            } else {
                fragment.prizePoolNumText.setText(NumberUtils.formatThousands(fragment.prizePools));
            }
        }
    }
}

/*
 * Fills the fragment's draw header from a lottery list response. It picks the entry with gid "01",
 * stores its end time, prize pool and period id on the fragment, then shows the period number, the
 * draw weekday taken from the end time, and the pool. A failure response leaves the header as it
 * was.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import com.mivaro.tv.lotteryticket.model.LotteryTicketListModel;
import com.mivaro.tv.lotteryticket.model.LotteryTicketModel;
import com.mivaro.tv.lotteryticket.network.impl.ResultCallback;
import com.mivaro.tv.lotteryticket.util.DateUtil;
import com.mivaro.tv.lotteryticket.util.NumberUtils;

final class LotteryListResponseHandler implements ResultCallback {
    final DoubleColorBallFragment fragment;

    LotteryListResponseHandler(DoubleColorBallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object result) {
        LotteryTicketListModel listModel = (LotteryTicketListModel) result;
        // A null model or any result code other than 0 stops here, so the earlier period and pool
        // values stay on the fragment and on screen.
        if (listModel == null || listModel.getResult() != 0) {
            return;
        }
        LotteryTicketModel ticketModel = listModel.findModelByGid("01");
        fragment.periodName = ticketModel.getNowEndTime();
        fragment.subtitle = ticketModel.getPools();
        fragment.period = ticketModel.getNowPid();
        fragment.periodText.setText("第" + fragment.period + "期");
        fragment.openWeekText.setText("周" + DateUtil.getWeekDay(fragment.periodName) + "开奖");
        fragment.subtitle = fragment.subtitle.trim();
        // After trimming, an empty or all-space pool shows "--" instead of a formatted sum.
        if ("".equals(fragment.subtitle)) {
            fragment.chipPrizNum.setText("--");
        } else {
            String prizePool = NumberUtils.formatMoney(fragment.subtitle);
            fragment.chipPrizNum.setText(prizePool);
        }
    }

    @Override
    public final void onFailure(Object result) {
    }
}

/*
 * Receives the sports game data and fills the betting fragment. Failures, a null model and
 * non-zero results show a toast. Result 0 dismisses the loading dialog, toggles the no-content
 * text and rebuilds the item infos and the match list.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.view.View;

import com.mivaro.tv.lotteryticket.model.SportsLotteryGroupInfo;
import com.mivaro.tv.lotteryticket.model.SportsModel;
import com.mivaro.tv.lotteryticket.network.impl.ResultCallback;
import com.mivaro.tv.lotteryticket.util.AppUtils;
import com.mivaro.tv.lotteryticket.util.LoadingDialog;

import java.util.List;

/**
 * 遊戲資料callback
 *
 */
final class SportsModelCallback implements ResultCallback {

    final FootballBettingFragment fragment;

    SportsModelCallback(FootballBettingFragment footballbettingfrgment) {
        fragment = footballbettingfrgment;
    }

    @Override
    public final void onFailure(Object obj) {
        AppUtils.showToast("请求异常，请重试");
    }

    @Override
    public final void onSuccess(Object obj) {
        SportsModel sportsModel = (SportsModel) obj;
        // A null model counts as a failure and shows the same retry toast.
        if (sportsModel == null) {
            AppUtils.showToast("请求异常，请重试");
        } else if (sportsModel.getResult() == 0) {
            LoadingDialog.getInstance().dismiss();
            List<SportsLotteryGroupInfo> showGroupInfoList = sportsModel.getShowGroupInfoList();
            // The no-content text shows when the group list is null or empty.
            if (showGroupInfoList != null && showGroupInfoList.size() > 0) {
                fragment.noContentText.setVisibility(View.GONE);
            } else {
                fragment.noContentText.setVisibility(View.VISIBLE);
            }
            // Item infos are rebuilt only when child infos exist; otherwise the adapter keeps its
            // old items but is still notified below.
            if (sportsModel.getShowChildInfoList() != null) {
                FootballBettingFragment.buildItemInfos(fragment, showGroupInfoList, sportsModel.getShowChildInfoList());
                FootballBettingFragment.gameAdapter.setItems((List) fragment.itemInfos);
                fragment.buildMatchList(fragment.itemInfos);
            }
            FootballBettingFragment.gameAdapter.notifyDataSetChanged();
        } else {
            // Non-zero results show the server's description.
            AppUtils.showToast(sportsModel.getDesc());
        }
    }
}

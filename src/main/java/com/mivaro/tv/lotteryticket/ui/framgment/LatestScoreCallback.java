/*
 * Collects up to three days of football scores into one text, fetching one day per request in a
 * chain. Each response appends the day's matches to the fragment's resultBuffer and announcements;
 * a failure counts as an empty day. The callback then decrements dayIndex and either asks the
 * fragment to load that earlier day or, once dayIndex passes -2, publishes the text. dayIndex,
 * resultBuffer and announcements live on the fragment and are only appended to or decremented
 * here.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import com.mivaro.tv.lotteryticket.model.AnnouncementListModel;
import com.mivaro.tv.lotteryticket.model.SportAnnouncementItemModel;
import com.mivaro.tv.lotteryticket.network.impl.ResultCallback;

/**
 * 封裝callback

 */
final class LatestScoreCallback implements ResultCallback {

    final FootballBettingFragment fragment;

    LatestScoreCallback(FootballBettingFragment footballbettingfrgment) {
        fragment = footballbettingfrgment;
    }

    @Override
    public final void onFailure(Object obj) {
        // A failed day counts as a day without data, so the chain goes on.
        onSuccess(null);
    }

    @Override
    public final void onSuccess(Object obj) {
        // obj is null when onFailure forwards here, and the null check below turns that into an
        // empty day.
        AnnouncementListModel announcementList = (AnnouncementListModel) obj;
        // A day is recorded only when the result is 0 and the list is non-empty. Empty days still
        // advance the chain.
        if (announcementList != null && announcementList.getResult() == 0 && announcementList != null && announcementList.getAnnouncementList().size() > 0) {
            fragment.announcements.add(announcementList);
            // 格式化比分資料
            fragment.resultBuffer.append(announcementList.getShowDate() + "\n");
            // Every item is cast to SportAnnouncementItemModel, so the list must hold only
            // football items.
            for (int i = 0;i < announcementList.getAnnouncementList().size(); i++) {
                // Each line reads home, " vs ", guest, three tabs, then the two scores joined by "
                // : ".
                fragment.resultBuffer.append(((SportAnnouncementItemModel) announcementList.getAnnouncementList().get(i)).gethName() + " vs "
                        + ((SportAnnouncementItemModel) announcementList.getAnnouncementList().get(i)).getgName() + "\t\t\t" +
                        ((SportAnnouncementItemModel) announcementList.getAnnouncementList().get(i)).getMs() + " : " +
                        ((SportAnnouncementItemModel) announcementList.getAnnouncementList().get(i)).getSs() + "\n");
            }
            // A blank line separates one day's block from the next.
            fragment.resultBuffer.append("\n");
        }
        // Each response loads the day before while dayIndex >= -2. Starting at 0, this collects
        // days 0, -1 and -2, and reaching -3 ends the chain.
        fragment.dayIndex = fragment.dayIndex - 1;
        // 繼續讀取前一天
        if (fragment.dayIndex >= -2) {
            fragment.loadResultsForDay(fragment.dayIndex);
        } else {
            // The text is stored on the fragment whether or not latestScoreView exists yet.
            fragment.latestScoreText = fragment.resultBuffer.toString();
            // 合併結果
            if (fragment.latestScoreView != null) {
                fragment.latestScoreView.setText(fragment.latestScoreText);
                // When no day had data, the placeholder text replaces the collected text.
                if (fragment.announcements.size() == 0) {
                    fragment.latestScoreView.setText("目前还没有比分记录，敬请期待~");
                }
            }
        }
    }
}

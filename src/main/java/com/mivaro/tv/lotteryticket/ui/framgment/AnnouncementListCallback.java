/*
 * Network callback that loads the draw announcement list into an AnnouncementFragment's adapter.
 * onFailure only shows a fixed toast. onSuccess expects an AnnouncementListModel or null. It
 * applies the list for Lotto or DoubleColor when the result code is 0, and otherwise shows the
 * server's desc text.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import com.mivaro.tv.lotteryticket.config.ModelConfig;
import com.mivaro.tv.lotteryticket.model.AnnouncementListModel;
import com.mivaro.tv.lotteryticket.network.impl.ResultCallback;
import com.mivaro.tv.lotteryticket.util.AppUtils;

final class AnnouncementListCallback implements ResultCallback {
  final AnnouncementFragment host;

  AnnouncementListCallback(AnnouncementFragment baseannouncementfragment) {
    super();
    host = baseannouncementfragment;
  }

  @Override
  public final void onFailure(Object obj) {
    // The list keeps whatever it showed before, and no new request is started here.
    AppUtils.showToast("\u67E5\u8BE2\u5F00\u5956\u516C\u544A\u4FE1\u606F\u5F02\u5E38\uFF0C\u8BF7\u91CD\u8BD5");
  }

  @Override
  public final void onSuccess(Object obj) {
    AnnouncementListModel announcementlistmodel = (AnnouncementListModel)obj;
    // Only Lotto and DoubleColor lists are applied; other types and a null model are ignored. The
    // unbraced if covers the whole if/else, so a nonzero result toasts only for those two types.
    if (announcementlistmodel != null && (host.lotteryType == ModelConfig.LotteryType.Lotto || host.lotteryType == ModelConfig.LotteryType.DoubleColor))
      if (announcementlistmodel.getResult() == 0) {
        // The fragment's current lotteryType is passed with the list, so the adapter renders the
        // list for that type.
        host.adapter.setData(host.lotteryType, announcementlistmodel.getAnnouncementList());
        host.adapter.notifyDataSetChanged();
      }
      else {
        AppUtils.showToast(announcementlistmodel.getDesc());
      }
  }
}

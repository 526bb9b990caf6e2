/*
 * Handles the result of a page request for the announcement list, and acts only while the fragment
 * shows the football lottery type. A successful, non-empty page goes into the adapter. When that
 * page's index equals its page count, pageNumber is reset to 1 and selectedPage is stepped down by
 * one, and that page is loaded while selectedPage stays at or above -2. Result codes 3 and 2000
 * take the same step down without new data; once below -2, a toast reports either no data or that
 * only three days are shown. Other results show the model's description.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import com.mivaro.tv.lotteryticket.config.ModelConfig;
import com.mivaro.tv.lotteryticket.model.AnnouncementListModel;
import com.mivaro.tv.lotteryticket.network.impl.ResultCallback;
import com.mivaro.tv.lotteryticket.util.AppUtils;

final class AnnouncementResponseHandler
  implements ResultCallback
{
  final AnnouncementFragment fragment;

  AnnouncementResponseHandler(AnnouncementFragment announcementFragment)
  {
    this.fragment = announcementFragment;
  }

  /**
   * Failures are dropped without feedback, so the list keeps whatever it already showed.
   */
  @Override
  public final void onFailure(Object result)
  {
  }

  @Override
  public final void onSuccess(Object result)
  {
    AnnouncementListModel model = (AnnouncementListModel)result;
    // Responses that arrive while the fragment shows another lottery type are ignored.
    if (this.fragment.lotteryType == ModelConfig.LotteryType.SportFootball)
    {
      if ((model != null) && (model.getResult() == 0))
      {
        // A successful but empty list changes nothing, not even selectedPage.
        if (model.getAnnouncementList().size() > 0)
        {
          // Reaching the last page steps selectedPage down: 0 becomes -1, which is still >= -2, so
          // loadPage(-1) runs; -2 becomes -3 and loading stops.
          if (model.getPageIndex() == model.getPageNum())
          {
            this.fragment.adapter.updateData(this.fragment.lotteryType, model.getAnnouncementList());
            this.fragment.adapter.notifyDataSetChanged();
            this.fragment.pageNumber = 1;
            AnnouncementFragment announcementFragment = this.fragment;
            announcementFragment.selectedPage = (-1 + announcementFragment.selectedPage);
            if (this.fragment.selectedPage >= -2)
              this.fragment.loadPage(this.fragment.selectedPage);
          }
          else
          {
            this.fragment.adapter.updateData(this.fragment.lotteryType, model.getAnnouncementList());
            this.fragment.adapter.notifyDataSetChanged();
          }
        }
      }
      else if ((model != null) && ((model.getResult() == 3) || (model.getResult() == 2000)))
      {
        this.fragment.pageNumber = 1;
        AnnouncementFragment announcementFragment = this.fragment;
        announcementFragment.selectedPage = (-1 + announcementFragment.selectedPage);
        // Same step-down as for a last page; below -2 no further load is made and a toast reports
        // the outcome instead.
        if (this.fragment.selectedPage >= -2)
          this.fragment.loadPage(this.fragment.selectedPage);
        else if (this.fragment.adapter.getCount() == 0)
        {
          this.fragment.switchView.setFocusable(true);
          this.fragment.switchView.requestFocus();
          this.fragment.adapter.notifyDataSetChanged();
          AppUtils.showToast("暂无数据哦~");
        }
        else
        {
          AppUtils.showToast("只显示三天的数据哦~");
        }
      }
      else if (model != null)
      {
        // Any other result code shows the description text supplied in the model.
        AppUtils.showToast(model.getDesc());
      }
    }
  }
}

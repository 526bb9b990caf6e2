/*
 * Base fragment that reports each page to Umeng analytics. onResume starts a page and onPause ends
 * it, both named after the runtime subclass. onStart and onResume also stamp pageId with the
 * current time, and subclasses override resetData to clear their own state.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.support.v4.app.Fragment;

import com.mivaro.tv.lotteryticket.model.UserManager;
import com.mivaro.tv.lotteryticket.network.impl.common.AppContextHolder;
import com.mivaro.tv.lotteryticket.util.DateUtil;
import com.umeng.analytics.MobclickAgent;

public class BaseStatFragment extends Fragment {
    /**
     * Read from the runtime class, so each subclass reports under its own name.
     */
    private final String simpleName = getClass().getSimpleName();
    private String pageId;

    public BaseStatFragment() {
    }

    // 子类在此清空数据
    public void resetData() {
    }

    public void onPause() {
        super.onPause();
        new StringBuilder(String.valueOf(UserManager.instance().getUserName())).append(simpleName).append(pageId).append(DateUtil.getCurrentTime()).append(AppContextHolder.getAppInfo()).toString();
        MobclickAgent.onPageEnd(simpleName);
    }

    public void onResume() {
        super.onResume();
        pageId = DateUtil.getCurrentTime();
        MobclickAgent.onPageStart(simpleName);
    }

    public void onStart() {
        super.onStart();
        pageId = DateUtil.getCurrentTime();
    }

}

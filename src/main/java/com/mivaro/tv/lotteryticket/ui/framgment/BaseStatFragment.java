package com.mivaro.tv.lotteryticket.ui.framgment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.mivaro.tv.lotteryticket.model.UserManager;
import com.mivaro.tv.lotteryticket.network.impl.common.AppContextHolder;
import com.mivaro.tv.lotteryticket.util.DateUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * Base for fragments that report page views to Umeng under the runtime class name.
 */
public class BaseStatFragment extends Fragment {
    private final String tag = "fragment";
    /**
     * Taken from getClass(), so each subclass reports its own name.
     */
    private final String simpleName = getClass().getSimpleName();
    private String pageId;

    public BaseStatFragment() {
    }

    // 子类在此清空数据
    public void resetData() {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        (new StringBuilder("onActivityCreated ")).append(simpleName).toString();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        (new StringBuilder("onCreate ")).append(simpleName).toString();
    }

    public void onDestroy() {
        super.onDestroy();
        (new StringBuilder("onDestroy ")).append(simpleName).toString();
    }

    public void onDestroyView() {
        super.onDestroyView();
        (new StringBuilder("onDestroyView ")).append(simpleName).toString();
    }

    public void onDetach() {
        super.onDetach();
        (new StringBuilder("onDetach ")).append(simpleName).toString();
    }

    public void onPause() {
        super.onPause();
        (new StringBuilder("onPause ")).append(simpleName).toString();
        new StringBuilder(String.valueOf(UserManager.instance().getUserName())).append(simpleName).append(pageId).append(DateUtil.getCurrentTime()).append(AppContextHolder.getAppInfo()).toString();
        MobclickAgent.onPageEnd(simpleName);
    }

    /**
     * onPageStart here and onPageEnd in onPause must use the same name to pair up.
     */
    public void onResume() {
        super.onResume();
        (new StringBuilder("onResume ")).append(simpleName).toString();
        // pageId is the time the page was last started or resumed.
        pageId = DateUtil.getCurrentTime();
        MobclickAgent.onPageStart(simpleName);
    }

    public void onStart() {
        super.onStart();
        (new StringBuilder("onStart ")).append(simpleName).toString();
        pageId = DateUtil.getCurrentTime();
    }

    public void onStop() {
        super.onStop();
        (new StringBuilder("onStop ")).append(simpleName).toString();
    }

}

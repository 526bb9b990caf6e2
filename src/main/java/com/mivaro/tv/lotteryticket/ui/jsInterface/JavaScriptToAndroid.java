/*
 * Gives callers two actions on the Context passed in: finishing it as an Activity, and the
 * AppUtils soft-keyboard toggle.
 */
package com.mivaro.tv.lotteryticket.ui.jsInterface;

import android.app.Activity;
import android.content.Context;

import com.mivaro.tv.lotteryticket.util.AppUtils;

public class JavaScriptToAndroid {
    private Context mContext;

    /**
     * Must be an Activity for finishWebView, which casts it.
     */
    public JavaScriptToAndroid(Context context) {
        this.mContext = context;
    }

    /**
     * 关闭webview
     */
    public void finishWebView() {
        ((Activity) mContext).finish();
    }

    /**
     * 显示软键盘
     */
    public void showSoftInput() {
        AppUtils.toggleSoftKeyboard(mContext);
    }

}

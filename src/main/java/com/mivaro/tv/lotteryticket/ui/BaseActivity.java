/*
 * Base for the app's activities: each instance resets its resource configuration to defaults,
 * keeps a receiver for the app's finish action registered from onCreate to onDestroy, and reports
 * pause and resume to the analytics agent.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.mivaro.tv.lotteryticket.util.ScreenAdapter;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends FragmentActivity {

  private BroadcastReceiver finishReceiver = new FinishReceiver(this);

  /**
   * This takes the view last and passes it first to ScreenAdapter.
   */
  protected static void setViewPadding(int pLeft, int pTop, int pRight, int pBottom, View view) {
    ScreenAdapter.setPadding(view, pLeft, pTop, pRight, pBottom);
  }

  protected static void setViewMargin(int pLeft, int pTop, int pRight, int pBottom, View view) {
    ScreenAdapter.setMargin(view, pLeft, pTop, pRight, pBottom);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // 统一字体大小
    Configuration newConfig = new Configuration();
    // setToDefaults sets a font scale of 1, so the system font-size setting does not change text
    // size in subclasses.
    newConfig.setToDefaults();
    Resources resources = getResources();
    resources.updateConfiguration(newConfig, resources.getDisplayMetrics());

    IntentFilter finishFilter = new IntentFilter();
    finishFilter.addAction("com.mivaro.tv.lotteryticket.intent.action.FINISH");
    registerReceiver(finishReceiver, finishFilter);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // This pairs with the registration in onCreate; reaching it without that registration makes
    // unregisterReceiver throw IllegalArgumentException.
    unregisterReceiver(finishReceiver);

  }

  @Override
  protected void onPause() {
    super.onPause();
    // 友盟统计页面隐藏
    MobclickAgent.onPause(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // 友盟统计页面展示
    MobclickAgent.onResume(this);
  }
}

/*
 * Static holder for process-wide network state: init stores the context and the current date from
 * DateUtil as the start date, which getAppInfo returns.
 */
package com.mivaro.tv.lotteryticket.network.impl.common;

import android.content.Context;

import com.mivaro.tv.lotteryticket.util.DateUtil;

/**
 * 网络访问全局数据临时存储处<br>
 * 
 */
public final class AppContextHolder {

  private static String authToken = null;
  
  private static Context context = null;

  private static String startDate;

  public static void reset() {
  }

  public static void init(Context context) {
    AppContextHolder.context = context;
    startDate = DateUtil.getCurrentDate();
  }

  public static void release() {
  }

  public static String getAppInfo() {
    return startDate;
  }
}

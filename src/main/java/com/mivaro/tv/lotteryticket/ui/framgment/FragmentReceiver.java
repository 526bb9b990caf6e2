package com.mivaro.tv.lotteryticket.ui.framgment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 大乐透页面的广播接收器。没有注册，收不到广播。
 */
final class FragmentReceiver extends BroadcastReceiver {
  final BigLottoFragment fragment;

  FragmentReceiver(BigLottoFragment fragment1) {
    super();
    fragment = fragment1;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
  }
}

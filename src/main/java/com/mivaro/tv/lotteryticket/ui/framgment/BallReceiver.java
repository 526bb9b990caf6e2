/*
 * Broadcast receiver holding one DoubleColorBallFragment; onReceive has an empty body, so every
 * intent it gets is ignored and the fragment is never touched.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 双色球页面的广播接收器。没有注册，收不到广播。
 */
final class BallReceiver extends BroadcastReceiver {
    final DoubleColorBallFragment fragment;

    BallReceiver(DoubleColorBallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
    }
}

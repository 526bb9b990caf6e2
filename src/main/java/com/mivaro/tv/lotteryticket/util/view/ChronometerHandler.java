/*
 * Drives ChronometerDown's once-a-second loop. It holds the view through a WeakReference, so a
 * queued message does not keep the view from being collected. Each message redraws the text using
 * the real elapsed time, notifies the listener and posts the next message, but only while the
 * view's running flag is set.
 */
package com.mivaro.tv.lotteryticket.util.view;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import java.lang.ref.WeakReference;

/**
 * 倒计时 更新Handler
 * 
 */
final class ChronometerHandler extends Handler {
	private final WeakReference<ChronometerDown> chronometerRef;

	ChronometerHandler(ChronometerDown chronometer) {

		chronometerRef = new WeakReference<ChronometerDown>(chronometer);
	}

	/**
	 * 更新显示
	 */
	@Override
	public final void handleMessage(Message m) {

		ChronometerDown chronometer = chronometerRef.get();

		if (chronometer != null) {
			// When running is false no new message is posted, so the loop ends here.
			if (chronometer.running) {
				// 计算当前的最新时间
				chronometer.currentTime = SystemClock.elapsedRealtime();

				// 当前最新时间和上一次更新的时间相差多少毫秒，就减去多少
				chronometer.updateText(Math.abs(chronometer.currentTime - chronometer.lastTickTime));

				chronometer.notifyTick();

				// 一秒后再次更新
				chronometer.handler.sendMessageDelayed(Message.obtain(chronometer.handler, 2), 1000);
			}
		}
	}
}

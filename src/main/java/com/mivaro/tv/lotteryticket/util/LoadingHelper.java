/*
 * Every method, the constructor included, has an empty body, so no call order has any effect.
 */
package com.mivaro.tv.lotteryticket.util;

import android.content.Context;

/**
 * Marks the random pick (机选) as busy. start/stop/finish are called from AsyncTask worker
 * threads, so nothing here touches a view; the rolling balls are the visible busy state.
 */
public final class LoadingHelper {

	public LoadingHelper(Context context) {
	}

	public void start() {
	}

	public void stop() {
	}

	public void finish() {
	}

	public void pause() {
	}

	public void dismiss() {
	}

	public void destroy() {
	}
}

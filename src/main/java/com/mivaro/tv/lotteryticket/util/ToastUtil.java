/*
 * Shows a toast through AppUtils.showToast; the context argument is ignored.
 */
package com.mivaro.tv.lotteryticket.util;

import android.content.Context;

/**
 * Hands on to AppUtils.showToast.
 */
public final class ToastUtil {

	public static void show(Context context, String text) {
		AppUtils.showToast(text);
	}
}

/*
 * Shows a toast through AppUtils.showToast; the context argument is not used.
 */
package com.mivaro.tv.lotteryticket.util;

import android.content.Context;

/**
 * Hands on to AppUtils.showToast.
 */
public final class ToastUtils {

	public static void showToast(Context context, String text) {
		AppUtils.showToast(text);
	}
}

/*
 * Static toast helper whose string paths all end in AppUtils.showToast.
 */
package com.mivaro.tv.lotteryticket.util;

import android.content.Context;

/**
 * Toast helper on the application context given to init, reached by string or string resource;
 * hands on to AppUtils.showToast.
 */
public final class AppToast {

	private static Context context;

	public static void init(Context pContext) {
		context = pContext;
	}

	/**
	 * init must have stored a context first; before that, context is null and getString cannot be
	 * called.
	 */
	public static void show(int resId) {
		show(context.getString(resId));
	}

	public static void show(String text) {
		AppUtils.showToast(text);
	}

	public static void showToast(String text) {
		show(text);
	}
}

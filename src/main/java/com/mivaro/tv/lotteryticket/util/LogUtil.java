/*
 * Writes messages to Logcat under one fixed tag at debug, info or verbose level; String.valueOf
 * turns a null message into the text null.
 */
package com.mivaro.tv.lotteryticket.util;

import android.util.Log;

/**
 * 日志工具类
 */
public final class LogUtil {

	private static final String TAG = "lotteryticket";

	public static void debug(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}

	public static void info(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void log(String msg) {
		Log.v(TAG, String.valueOf(msg));
	}
}

/*
 * Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent, old 5.x API). The only
 * version Maven Central serves (com.umeng.analytics:analytics:6.0.1) lacks members the app calls
 * (updateOnlineConfig, setAutoLocation), and analytics would send data out. Only the static
 * members the app calls; each does nothing.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}

	public static void onEvent(Context context, String eventId, Map<String, String> params) {
	}

	public static void onEvent(Context context, String eventId, String label) {
	}

	public static void setDebugMode(boolean debug) {
	}

	public static void setAutoLocation(boolean auto) {
	}

	public static void setSessionContinueMillis(long millis) {
	}

	public static void onKillProcess(Context context) {
	}

	public static void openActivityDurationTrack(boolean open) {
	}

	public static void updateOnlineConfig(Context context) {
	}
}

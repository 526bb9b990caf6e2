/*
 * Returns the versionCode of the context's own package from PackageManager, or -1 if the package
 * lookup throws NameNotFoundException.
 */
package com.mivaro.tv.lotteryticket.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Version code read from the Context it is given (NetworkClient.init runs before
 * AppUtils.setContext).
 */
public final class SignUtil {

	public static int getVersionCode(Context context) {
		// -1 stays as the result when the lookup fails.
		int versionCode = -1;
		try {
			versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.getMessage();
		}
		return versionCode;
	}
}

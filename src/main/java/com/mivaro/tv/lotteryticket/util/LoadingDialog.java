/*
 * Lazily created singleton: getInstance builds one instance on its first call and returns that
 * same instance afterwards.
 */
package com.mivaro.tv.lotteryticket.util;

/**
 * Loading dialog singleton. Nothing shows it; dismiss() has nothing to close.
 */
public final class LoadingDialog {

	private static LoadingDialog instance;

	public static LoadingDialog getInstance() {
		if (instance == null) {
			instance = new LoadingDialog();
		}
		return instance;
	}

	public void dismiss() {
	}
}

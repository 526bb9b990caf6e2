/*
 * A one-method listener whose implementers receive the new title visibility as a boolean.
 */
package com.mivaro.tv.lotteryticket.ui;

/**
 * Told when the home title is shown or hidden.
 */
public interface HomeTitleCallback {

	public void onTitleVisibilityChanged(boolean visible);
}

/*
 * One no-argument hook, for callers that only need notice of an action.
 */
package com.mivaro.tv.lotteryticket.ui.view;

public interface ActionCallback {
	void onAction();
}

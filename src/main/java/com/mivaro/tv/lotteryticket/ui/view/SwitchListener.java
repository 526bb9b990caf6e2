/*
 * Receives the D-pad directions forwarded by SwitchKeyListener from a SwitchView.
 */
package com.mivaro.tv.lotteryticket.ui.view;

public interface SwitchListener {
	public void onLeft();
	public void onRight();
	public void onDown();
	public void onUp();
}

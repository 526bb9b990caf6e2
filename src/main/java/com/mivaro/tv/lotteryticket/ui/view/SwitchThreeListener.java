/*
 * Receives the selection moves and Up presses forwarded by SwitchThreeKeyListener.
 */
package com.mivaro.tv.lotteryticket.ui.view;

public interface SwitchThreeListener {
	public void onLeft();
	public void onRight();
	public void onMiddle();
	
	public void onUp();
}

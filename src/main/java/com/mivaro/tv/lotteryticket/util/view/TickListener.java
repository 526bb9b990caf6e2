package com.mivaro.tv.lotteryticket.util.view;

/**
 * 倒计时 更新监听器
 * 
 */
public interface TickListener {

	/*
	 * 倒计时更新时回调
	 */
	void onTick(ChronometerDown chronometer);

}

package com.mivaro.tv.lotteryticket.util;

/**
 * 系统Dialog监听者接口
 */
public interface SystemDialogListener {
	
	// 监听 home键
	public void onHomePressed();

	// 监听 最近任务键
	public void onRecentAppsPressed();
}

/*
 * Forwards close-system-dialogs broadcasts to a SystemDialogListener through an inner receiver.
 * setListener creates that receiver, so it must be called before register. Until then, register
 * and unregister do nothing.
 */
package com.mivaro.tv.lotteryticket.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class SystemDialogReceiver {
	private Context context;
	
	private IntentFilter filter;
	
	private CloseDialogReceiver receiver;
	
	SystemDialogListener listener;
	
	public SystemDialogReceiver(Context context) {
		this.context = context;
		filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
	}
	
	// 注册广播
	public final void register() {
		if (receiver != null) {
			context.registerReceiver(receiver, filter);
		}
	}
	
	// 设置监听者
	public final void setListener(SystemDialogListener listener) {
		this.listener = listener;
		receiver = new CloseDialogReceiver(this);
	}
	
	// 取消广播接受者
	public final void unregister() {
		if (receiver != null) {
			context.unregisterReceiver(receiver);
		}
	}

}

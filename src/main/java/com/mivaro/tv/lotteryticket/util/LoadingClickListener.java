/*
 * An empty handler set on the loading view so that taps on it are consumed instead of reaching the
 * views below.
 */
package com.mivaro.tv.lotteryticket.util;

import android.view.View;

final class LoadingClickListener implements View.OnClickListener {
	final LoadingView owner;
	
	LoadingClickListener(LoadingView owner) {
		this.owner = owner;
	}
	
	// 拦截加载界面的点击，不做处理
	@Override
	public final void onClick(View view) {
	}
}

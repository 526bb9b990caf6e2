/*
 * Starts a new LoginImageLoadTask for the same activity on every click, since an AsyncTask
 * instance can be executed only once.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.view.View;

//取图按钮，点一次请求一次
final class LoginImageRefreshListener implements View.OnClickListener {
	final LoginImageLoadTask task;

	LoginImageRefreshListener(LoginImageLoadTask task) {
		this.task = task;
	}

	@Override
	public void onClick(View paramView) {
		new LoginImageLoadTask(task.activity).execute(new Void[0]);
	}
}

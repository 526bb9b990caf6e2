/*
 * On each click, dismisses the update dialog and starts a new ApkDownloadTask; a fresh task is
 * needed because an AsyncTask instance can run only once.
 */
package com.mivaro.tv.lotteryticket.update;

import android.view.View;

final class DownloadClickListener implements View.OnClickListener {

	private final UpdateDialog dialog;
	final UpdateManager manager;

	DownloadClickListener(final UpdateManager manager, final UpdateDialog dialog) {
		this.manager = manager;
		this.dialog = dialog;
	}

	@Override public void onClick(View view) {

		dialog.dismiss();
		ApkDownloadTask task = new ApkDownloadTask(this.manager);
		task.execute();
	}
}

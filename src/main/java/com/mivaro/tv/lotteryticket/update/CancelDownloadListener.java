/*
 * Sets the task's cancelled flag when the progress dialog is cancelled, which ends the copy loop
 * and stops the installer from launching; with forceUpdate it also finishes the app.
 */
package com.mivaro.tv.lotteryticket.update;

import android.content.DialogInterface;

final class CancelDownloadListener implements DialogInterface.OnCancelListener {

	final ApkDownloadTask task;

	CancelDownloadListener(final ApkDownloadTask task) {
		this.task = task;
	}

	@Override
	public void onCancel(final DialogInterface dialog) {
		this.task.cancelled = true;

		if (this.task.manager.forceUpdate) {
			task.manager.app.finishApp();
		}
	}
}

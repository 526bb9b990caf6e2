/*
 * Runs the in-app update flow. The constructor sends a CheckUpdateRequest at once; its
 * UpdateCheckCallback may fill apkUrl and call showUpdateDialog. The dialog's button starts
 * ApkDownloadTask, which writes to getApkFile and calls runCommand to change the file's
 * permissions. The package-private fields are shared with these helper classes.
 */
package com.mivaro.tv.lotteryticket.update;

import android.app.Activity;

import com.mivaro.tv.lotteryticket.LotteryTicketApplication;
import com.mivaro.tv.lotteryticket.network.impl.CheckUpdateRequest;
import com.mivaro.tv.lotteryticket.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class UpdateManager {

	LotteryTicketApplication app;
	Activity activity;
	String apkUrl;
	boolean forceUpdate;

	public UpdateManager(final Activity activity) {

		this.activity = activity;
		this.app = LotteryTicketApplication.getInstance();

		// get update url
		CheckUpdateRequest updateRequest = new CheckUpdateRequest(activity);
		updateRequest.setCallback(new UpdateCheckCallback(this));
		updateRequest.execute();
	}

	/**
	 * Builds the same path under the app's private files directory on every call, so the download
	 * and the installer intent refer to one file.
	 */
	File getApkFile() {
		return new File(app.getFilesDir() + "/example_lottery_tv.apk");
	}

	/**
	 * Runs an external command and collects stderr, then a newline, then stdout into one string
	 * that is logged and returned. Any exception leaves the result empty, because it is only
	 * assigned after both streams have been read.
	 */
	static String runCommand(String[] command) {

		String result = "";
		Process process = null;
		InputStream in = null;
		InputStream err = null;
		ProcessBuilder pb = new ProcessBuilder(command);
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			process = pb.start();
			err = process.getErrorStream();

			int c = 0;
			while ((c = err.read()) != -1) {
				baos.write(c);
			}

			baos.write('\n');

			in = process.getInputStream();

			while ((c = in.read()) != -1) {
				baos.write(c);
			}

			byte[] data = baos.toByteArray();
			result = new String(data);
		} catch (IOException e) {
		} catch (Exception e) {
		} finally {
			try {
				if (err != null) {
					err.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
			}
			// The process is destroyed in all cases once its output has been read or an error
			// occurred.
			if (process != null) {
				process.destroy();
			}
		}

		LogUtil.log(result);
		return result;
	}

	public final void showUpdateDialog(String descriptionString, final String versionName) {

		// showing update info to user
		final UpdateDialog dialog = new UpdateDialog(activity);
		dialog.setDescription(descriptionString);
		dialog.setVersionName(versionName);
		if (forceUpdate) {
			dialog.setCancelable(false);
		}
		if (!dialog.isShowing()) {
			dialog.show();
		}
		// The listener is attached after show() because updateButton is only assigned in onCreate,
		// which show() triggers; before that the field is null.
		dialog.updateButton
				.setOnClickListener(new DownloadClickListener(this, dialog));
	}
}

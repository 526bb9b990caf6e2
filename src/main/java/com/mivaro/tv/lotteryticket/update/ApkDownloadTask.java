/*
 * Downloads the update APK at UpdateManager.apkUrl on a background thread while a cancelable
 * dialog shows the percentage. onPreExecute builds the dialog, doInBackground streams the HTTP
 * body into the manager's APK file, and onProgressUpdate moves the bar. onPostExecute dismisses
 * the dialog and then either launches the package installer or shows a failure toast. cancelled is
 * shared with CancelDownloadListener, which sets it to stop the copy loop; with forceUpdate the
 * app is finished whatever the outcome.
 */
package com.mivaro.tv.lotteryticket.update;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import com.mivaro.tv.lotteryticket.util.AppUtils;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

final class ApkDownloadTask extends AsyncTask<Void, Integer, Boolean> {

	final UpdateManager manager;

	/**
	 * Written by the dialog's cancel listener; read by the copy loop and by onPostExecute.
	 */
	boolean cancelled;

	private int lastProgress;

	private ProgressDialog progressDialog;

	ApkDownloadTask(final UpdateManager manager) {
		this.manager = manager;
	}

	/**
	 * Returns true only when the request gets status 200, the entity reports a non-zero length and
	 * the copy ends without an exception; any other case returns false.
	 */
	private boolean downloadApk(String spec_url) {

		boolean success = false;

		HttpClient client = new DefaultHttpClient();
		HttpGet get = new HttpGet(spec_url);

		HttpResponse response = null;
		try {
			response = client.execute(get);
		} catch (Exception e) {
			return false;
		}

		if (response != null
				&& response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
			HttpEntity entity = response.getEntity();
			if (entity != null) {
				long total_length = entity.getContentLength();
				if (total_length != 0) {
					// progress is shown in percent
					progressDialog.setMax(100);

					InputStream is = null;
					FileOutputStream fos = null;
					BufferedInputStream bis = null;

					try {
						is = entity.getContent();
						if (is != null) {

							File apk_file = manager.getApkFile();
							if (apk_file.exists()) {
								apk_file.delete();
							}

							fos = new FileOutputStream(manager.getApkFile());
							bis = new BufferedInputStream(is);

							byte[] buffer = new byte[1024];
							int len = 0;
							long total = 0;
							// The loop stops at end of stream or once cancelled is set, and a
							// stopped copy still reaches success = true, so callers must check
							// cancelled separately.
							while ((len = bis.read(buffer)) != -1
									&& !cancelled) {
								fos.write(buffer, 0, len);
								total += len;

								// Example: 512,000 of 1,024,000 bytes gives 50. At exactly the
								// full length the modulo gives 0, so the next check sets it to
								// 100.
								int progress = (int) ((((double) total / (double) total_length) * 100.0) % 100);
								if (total == total_length) {
									progress = 100;
								}
								// Publishes only when the percentage changes, giving one update
								// per percent step rather than one per 1 KB read.
								if (this.lastProgress != progress) {
									publishProgress(progress);
									this.lastProgress = progress;
								}
							}

							success = true;
						}
					} catch (Exception ex) {
						return false;
					} finally {
						// Also runs on the return-false path, so the streams are closed either
						// way.
						try {
							if (fos != null) {
								fos.flush();
								fos.close();
							}
							if (bis != null) {
								bis.close();
							}
						} catch (Exception e) {
						}
					}
				}
			}
		}
		return success;
	}

	@Override
	protected Boolean doInBackground(Void... arg0) {
		return downloadApk(this.manager.apkUrl);
	}

	@Override
	protected void onPostExecute(Boolean result) {

		super.onPostExecute(result);
		progressDialog.dismiss();

		// Both checks are needed because a cancelled copy can still return true.
		if (result && !cancelled) {
			// make the downloaded file readable for the package installer
			UpdateManager.runCommand(new String[]{"chmod",  "604",  this.manager.getApkFile().getAbsolutePath()});

			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(this.manager.getApkFile()),
					"application/vnd.android.package-archive");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Launched from the manager's activity; FLAG_ACTIVITY_NEW_TASK places the installer in
			// a new task.
			this.manager.activity.startActivity(intent);

			// A forced update sends the finish broadcast right after handing off to the installer.
			if (manager.forceUpdate) {
				manager.app.finishApp();
			}
		} else {
			if (manager.forceUpdate) {
				manager.app.finishApp();
			}
			AppUtils.showToast("下载新版本失败，请重试");
		}
	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();
		this.progressDialog = new ProgressDialog(this.manager.activity);
		this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		this.progressDialog.setMessage("正在下载新版本");
		this.progressDialog.setCanceledOnTouchOutside(false);
		// Back cancels the dialog but touching outside does not; cancelling triggers
		// CancelDownloadListener.
		this.progressDialog.setCancelable(true);
		this.progressDialog
				.setOnCancelListener(new CancelDownloadListener(this));
		this.progressDialog.show();
	}

	@Override
	protected void onProgressUpdate(final Integer... values) {

		super.onProgressUpdate(values);
		this.progressDialog.setProgress(values[0]);
	}

}

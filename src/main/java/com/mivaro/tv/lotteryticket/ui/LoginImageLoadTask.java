/*
 * Loads the login verification-code image off the main thread and shows it. The background step
 * fetches a bitmap from UrlConfig.imageCodeUrl followed by the activity's session uuid. On
 * completion, a non-null image is displayed and the code area gets a click listener that starts a
 * fresh load.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.mivaro.tv.lotteryticket.config.UrlConfig;

/**
 * 验证码加载异步
 */
public final class LoginImageLoadTask extends AsyncTask<Object, Integer, Object> {
	/**
	 * Instantiates a new login image load task.
	 * 
	 * @param activity
	 *            the activity
	 */
	public LoginImageLoadTask(ActivityLogin activity) {
		this.activity = activity;
	}

	// 加载
	private Bitmap loadImage() {
		Bitmap bitmap = null;
		try {
			bitmap = ActivityLogin.loadBitmapFromUrl(UrlConfig.imageCodeUrl + activity.sessionUuid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	final ActivityLogin activity;

	// 后台方法
	@Override
	protected Object doInBackground(Object... paramArrayOfParams) {
		return loadImage();
	}

	// 执行前UI
	@Override
	protected void onPreExecute() {
	}

	// 执行后UI展示
	@Override
	protected void onPostExecute(Object obj) {
		Bitmap bitmap = (Bitmap) obj;
		if (bitmap != null) {
			activity.verifyCodeLabel.setImageBitmap(bitmap);
		}
		// 取图按钮
		activity.verifyCodeLayout1.setOnClickListener(new LoginImageRefreshListener(this));
	}
}

/*
 * Drives the payment WebView. A loading indicator shows while each page loads and hides when it
 * finishes, certificate errors cancel the load, and certain redirect URLs close the screen. Only
 * the success redirect returns RESULT_OK to the caller that started this activity for a result.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mivaro.tv.lotteryticket.util.LogUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

/**
 * 返回处理
 * 
 */
final class PaymentWebViewClient extends WebViewClient {
	final ActivityPayment activity;

	PaymentWebViewClient(ActivityPayment activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageFinished(WebView webview, String url) {
		activity.loadingView.hideLoading();
	}

	@Override
	public final void onPageStarted(WebView webview, String url, Bitmap bitmap) {
		activity.loadingView.showLoading();
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// 证书无效时不继续加载
		handler.cancel();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean result = false;
		// Matching uses the lowercased URL. A URL with the app scheme and is_success=t logs a
		// purchase event and finishes with RESULT_OK, while one containing SN_TV_Pay_Other in any
		// case finishes without setting a result. Returning true in both cases keeps the WebView
		// from loading that URL.
		String lowerCaseUrl = url.toLowerCase(Locale.CHINA);
		LogUtil.debug(lowerCaseUrl);
		if ((!TextUtils.isEmpty(lowerCaseUrl)) && lowerCaseUrl.contains("com.mivaro.suninglottery://")
				&& lowerCaseUrl.contains("is_success=t")) {
			// 打点
			MobclickAgent.onEvent(activity.context, "event_topurchase", activity.projectId);
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
			result = true;
		} else if ((!TextUtils.isEmpty(lowerCaseUrl)) && lowerCaseUrl.contains("SN_TV_Pay_Other".toLowerCase())) {
			activity.finish();
			result = true;
		}
		return result;
	}
}

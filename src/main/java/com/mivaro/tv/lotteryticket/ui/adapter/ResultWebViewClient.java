package com.mivaro.tv.lotteryticket.ui.adapter;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client for the adapter's rows. Page start and finish just defer to the base class, and
 * load errors are silently ignored. When a link is followed, it turns on JavaScript, sets the
 * initial scale to 100 and loads the URL in the same view itself before returning the base result.
 */
final class ResultWebViewClient extends WebViewClient {
    final MyLotteryAdapter host;

    ResultWebViewClient(MyLotteryAdapter lotteryAdapter) {
        super();
        host = lotteryAdapter;
    }

    @Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// The JavaScript setting stays on for every later page in this web view, not only the one
		// being loaded.
		view.getSettings().setJavaScriptEnabled(true);

		view.setInitialScale(100);
		view.loadUrl(url);
		return super.shouldOverrideUrlLoading(view, url);
	}
}

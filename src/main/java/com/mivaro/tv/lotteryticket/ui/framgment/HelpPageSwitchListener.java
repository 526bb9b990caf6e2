/*
 * Swaps the help popup's WebView between two bundled asset pages as the switch view reports left
 * or right moves; up and down moves do nothing.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.webkit.WebView;

import com.mivaro.tv.lotteryticket.ui.view.SwitchListener;

/**
 * 帮助页面切换监听器
 *
 */
final class HelpPageSwitchListener implements SwitchListener {
    private final WebView webView;
    final ShowHelpClickListener popupHandler;

    HelpPageSwitchListener(ShowHelpClickListener popupHandler, WebView webView) {
        this.popupHandler = popupHandler;
        this.webView = webView;
    }

    /**
     * Right shows the rules page, and left returns to the page the popup opens with.
     */
    @Override
    public final void onRight() {
        webView.loadUrl("file:///android_asset/doublecolor.html");
    }

    @Override
    public final void onLeft() {
        webView.loadUrl("file:///android_asset/doublecolor_declare.html");
    }

	@Override
	public final void onDown() {
	}

	@Override
	public final void onUp() {
	}
}

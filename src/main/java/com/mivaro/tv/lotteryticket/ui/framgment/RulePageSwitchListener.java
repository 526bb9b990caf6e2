/*
 * Switches the help WebView between two bundled pages: left reloads the page the popup opens with
 * and right loads the other; up and down do nothing.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.webkit.WebView;

import com.mivaro.tv.lotteryticket.ui.view.SwitchListener;

final class RulePageSwitchListener implements SwitchListener {
    private final WebView webView;
    final HelpPopupClickListener listener;

    RulePageSwitchListener(HelpPopupClickListener helpPopupClickListener, WebView webView) {
        listener = helpPopupClickListener;
        this.webView = webView;
    }

    @Override
    public final void onDown() {
    }

    @Override
    public final void onLeft() {
        webView.loadUrl("file:///android_asset/bigluck_declare.html");
    }

    @Override
    public final void onRight() {
        webView.loadUrl("file:///android_asset/bigluck.html");
    }

    @Override
    public final void onUp() {
    }
}

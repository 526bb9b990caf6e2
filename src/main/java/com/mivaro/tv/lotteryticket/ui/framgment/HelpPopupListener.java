/*
 * Switch listener for a help popup's WebView. A left switch loads jczq.html and a right switch
 * loads jczq_declare.html from the app assets, while up and down do nothing.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.webkit.WebView;

import com.mivaro.tv.lotteryticket.ui.view.SwitchListener;

final class HelpPopupListener implements SwitchListener {
    final FootballHelpClickListener parent;
    /**
     * The view whose page each left or right switch replaces.
     */
    private final WebView webView;

    HelpPopupListener(FootballHelpClickListener parent1, WebView webview) {
        parent = parent1;
        webView = webview;
    }

    @Override
    public final void onDown() {
    }

    @Override
    public final void onLeft() {
        webView.loadUrl("file:///android_asset/jczq.html");
    }

    @Override
    public final void onRight() {
        webView.loadUrl("file:///android_asset/jczq_declare.html");
    }

    @Override
    public final void onUp() {
    }
}

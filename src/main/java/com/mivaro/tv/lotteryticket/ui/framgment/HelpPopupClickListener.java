/*
 * Opens the rules help as a full-screen popup. Each click inflates a fresh help layout, loads a
 * bundled HTML page into its WebView and lets the SwitchView swap pages through
 * RulePageSwitchListener. The PopupWindow comes from HomeActivity and only has its content and
 * size replaced, so every help click reuses that one window.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.ui.view.SwitchView;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;

final class HelpPopupClickListener implements View.OnClickListener { //Bigluck规则帮助消息弹出窗口
    final BigLottoFragment fragment;

    HelpPopupClickListener(BigLottoFragment bigLottoFragment) {
        fragment = bigLottoFragment;
    }

    @Override
    public final void onClick(View view) {
        View contentView = ((LayoutInflater) fragment.homeActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.help_popup_window, null);
        contentView.setFocusable(true);
        WebView webView = (WebView) contentView.findViewById(R.id.lottery_point);
        webView.loadUrl("file:///android_asset/bigluck_declare.html");
        SwitchView switchButton = (SwitchView) contentView.findViewById(R.id.switch_btn);
        ScreenAdapter.scaleView(switchButton);
        switchButton.setFocusable(true);
        // The switch takes focus so key input goes to it first.
        switchButton.requestFocus();
        switchButton.setListener(new RulePageSwitchListener(this, webView));
        PopupWindow popupWindow = fragment.homeActivity.getPopupWindow();
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable popup takes key events away from the fragment while it is shown.
        popupWindow.setFocusable(true);
        // The 60 and 30 offsets are not scaled.
        popupWindow.showAtLocation(fragment.rootView, Gravity.TOP, 60, 30);
        fragment.helpImage.setFocusable(true);
    }
}

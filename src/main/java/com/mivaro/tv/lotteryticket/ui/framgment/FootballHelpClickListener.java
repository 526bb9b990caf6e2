/*
 * Click listener that builds and shows the football help popup for a FootballBettingFragment. Each
 * click inflates a fresh help layout and loads the first bundled page into its WebView. It hands
 * that WebView to a HelpPopupListener on the SwitchView. It then puts the layout into the
 * activity's shared PopupWindow and shows it full size over the fragment's root view.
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

/**
 * Opens the help popup: two bundled HTML pages in a WebView, switched with the D-pad through
 * HelpPopupListener.
 */
final class FootballHelpClickListener implements android.view.View.OnClickListener {
    final FootballBettingFragment fragment;

    FootballHelpClickListener(FootballBettingFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public final void onClick(View view) {
        // A new view is inflated on each click and replaces the content of the activity's shared
        // PopupWindow.
        view = ((LayoutInflater)fragment.homeActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.help_popup_window, null);
        view.setFocusable(true);
        // Declared final so the HelpPopupListener created below gets this same WebView to load
        // pages into.
        final WebView lotteryPoint = (WebView)view.findViewById(R.id.lottery_point);
        // Starts on the same page that onRight loads.
        lotteryPoint.loadUrl("file:///android_asset/jczq_declare.html");
        SwitchView switchview = (SwitchView)view.findViewById(R.id.switch_btn);
        switchview.setFocusable(true);
        // The switch takes focus so left and right keys reach its listener.
        switchview.requestFocus();
        switchview.setListener(new HelpPopupListener(this, lotteryPoint));
        // The PopupWindow belongs to the home activity and is reused, so its size and focus are
        // set again on every click.
        PopupWindow popupwindow = fragment.homeActivity.getPopupWindow();
        popupwindow.setContentView(view);
        popupwindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupwindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable popup receives the D-pad keys, which the SwitchView needs in order to change
        // pages.
        popupwindow.setFocusable(true);
        // The offsets are 60 and 30 pixels.
        popupwindow.showAtLocation(fragment.rootView, Gravity.TOP, 60, 30);
    }
}

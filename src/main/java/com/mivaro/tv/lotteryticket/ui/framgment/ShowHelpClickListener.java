/*
 * Opens the help popup. It inflates the help layout, scales the rule area to the screen, loads the
 * statement page into the WebView, and gives the switch view focus with a HelpPageSwitchListener
 * so that left and right swap pages. The activity supplies the PopupWindow, so each click replaces
 * that window's content.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.ui.view.SwitchView;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;

/**
 * 显示帮助页面点击监听器
 */
final class ShowHelpClickListener implements View.OnClickListener {
    final DoubleColorBallFragment fragment;

    ShowHelpClickListener(DoubleColorBallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        LayoutInflater inflater = (LayoutInflater) fragment.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.help_popup_window, null);
        view.setFocusable(true);
        RelativeLayout ruleInfo = (RelativeLayout)view.findViewById(R.id.rule_info);
        ScreenAdapter.adaptLayout(ruleInfo);
        WebView pointInfo = (WebView) view.findViewById(R.id.lottery_point);
        pointInfo.loadUrl("file:///android_asset/doublecolor_declare.html");
        SwitchView switchbtn = (SwitchView) view.findViewById(R.id.switch_btn);
        switchbtn.setFocusable(true);
        // The switch view gets focus so that key presses reach it once the popup shows.
        switchbtn.requestFocus();
        switchbtn.setListener(new HelpPageSwitchListener(this, pointInfo));
        PopupWindow popupWindow = fragment.activity.getPopupWindow();
        popupWindow.setContentView(view);
        //设置 弹窗高度 ，设置此值才能使菜单全屏显示

        popupWindow.setWidth(LayoutParams.FILL_PARENT);
        popupWindow.setHeight(LayoutParams.FILL_PARENT);
        // 设置好参数之后再show

        popupWindow.setFocusable(true);

        // The window is made focusable before showAtLocation so that it takes key input. It is
        // placed at the top of the fragment's root view, offset 60 by 30 pixels.
        popupWindow.showAtLocation(fragment.rootView, Gravity.TOP, 60, 30);
    }
}

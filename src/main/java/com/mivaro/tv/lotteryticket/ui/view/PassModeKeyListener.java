/*
 * Intercepts the back key on the pass-mode popup's content. A back press saves and closes only
 * when at least one mode is selected; otherwise it shows a toast and leaves the popup open.
 */
package com.mivaro.tv.lotteryticket.ui.view;

import android.view.KeyEvent;
import android.view.View;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.util.AppToast;

final class PassModeKeyListener implements View.OnKeyListener {
    final PassModePopup owner;

    PassModeKeyListener(PassModePopup owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Back release and other keys pass through.
        if ((event.getAction() != KeyEvent.ACTION_DOWN) || (keyCode != KeyEvent.KEYCODE_BACK)) { //只处理返回键按下
            return false;
        }
        // For example, with positions [0, 2] selected the popup closes and [0, 2] go to the
        // callback; with none selected, the toast uses the at_least_one_connect string.
        if (!owner.adapter.getSelectedPositions().isEmpty()) { //保存并退出
            owner.popupWindow.dismiss();
            owner.callback.onPassModesChanged(owner.adapter.getSelectedPositions());
        } else {
            AppToast.show(owner.context.getResources().getString(R.string.at_least_one_connect));
        }
        return true;
    }
}

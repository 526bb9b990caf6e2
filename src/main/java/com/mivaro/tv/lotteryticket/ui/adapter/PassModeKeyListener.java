package com.mivaro.tv.lotteryticket.ui.adapter;

import android.view.KeyEvent;
import android.view.View;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.util.AppToast;

import java.util.List;

/**
 * On BACK key-down, checks that at least one pass mode is selected. If none is, it shows a toast
 * from a string resource and consumes the key, so the choice stays open. Otherwise it calls the
 * dismiss callback and returns false, so BACK still reaches normal handling.
 */
final class PassModeKeyListener implements View.OnKeyListener {
    final PassModeAdapter adapter;

    PassModeKeyListener(PassModeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                List<Integer> selected = adapter.getSelectedPositions();
                if (selected.isEmpty()) {
                    AppToast.showToast(adapter.context.getResources().getString(R.string.at_least_one_connect));
                    return true;
                }
                // adapter.listener must have been set through setListener before this point, since
                // it is called without a null check.
                adapter.listener.onDismissRequested();
            }
        }
        return false;
    }
}

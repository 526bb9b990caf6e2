/*
 * Whenever the pass-mode popup closes, by any route, reports the adapter's currently selected
 * positions to the popup's selection callback.
 */
package com.mivaro.tv.lotteryticket.ui.view;

import android.widget.PopupWindow;

final class PassModeDismissListener implements PopupWindow.OnDismissListener {
    final PassModePopup owner;

    PassModeDismissListener(PassModePopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        owner.callback.onPassModesChanged(owner.adapter.getSelectedPositions());
    }
}

/*
 * Closes the pass-mode popup when its adapter asks, but only while it is showing, so a repeated
 * request does nothing.
 */
package com.mivaro.tv.lotteryticket.ui.view;

final class PassModeDismissCallback implements DismissCallback {
    final PassModePopup owner;

    PassModeDismissCallback(PassModePopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismissRequested() {
        if (owner.popupWindow.isShowing()) {
            owner.popupWindow.dismiss();
        }
    }
}

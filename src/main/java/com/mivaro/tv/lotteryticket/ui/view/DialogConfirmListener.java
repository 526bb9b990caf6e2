/*
 * Handles a confirmation dialog's buttons for the coupon popup. Only the positive button acts: it
 * keeps the order lock, closes the popup and reports a dismissal, while other buttons do nothing.
 */
package com.mivaro.tv.lotteryticket.ui.view;

import android.content.DialogInterface;

final class DialogConfirmListener implements DialogInterface.OnClickListener {
    final UseCouponsPopup owner;

    DialogConfirmListener(UseCouponsPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                owner.keepOrderLock();
                owner.popupWindow.dismiss();
                owner.callback.onDismissed();
                break;
            default:
                break;
        }
    }
}

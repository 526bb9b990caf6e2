/*
 * Pay button listener for a QrCodePopup: each click calls the owner's callback.onPayClicked and
 * then dismisses the owner's popupWindow.
 */
package com.mivaro.tv.lotteryticket.ui.view;

import android.view.View;

final class QrPayClickListener implements View.OnClickListener {
    final QrCodePopup owner;

    QrPayClickListener(QrCodePopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // The callback must not be null. It fires before the popup is dismissed.
        owner.callback.onPayClicked();
        owner.popupWindow.dismiss();
    }
}

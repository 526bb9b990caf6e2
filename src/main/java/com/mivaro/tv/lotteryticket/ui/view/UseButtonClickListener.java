/*
 * Handles the coupon popup's use-now and use-later buttons, only while a callback is set. Use-now
 * hands off to useSelectedCoupons and returns without closing the popup. Use-later reports a
 * dismissal; then, as for any other id, the order lock is kept and the popup is closed.
 */
package com.mivaro.tv.lotteryticket.ui.view;

import android.view.View;

import com.mivaro.tv.lotteryticket.R;

final class UseButtonClickListener implements View.OnClickListener {
    final UseCouponsPopup owner;

    UseButtonClickListener(UseCouponsPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (owner.callback != null) {
            switch (v.getId()) {
                case R.id.use_now_button:
                    owner.useSelectedCoupons();
                    return;
                case R.id.use_later_button:
                    owner.callback.onDismissed();
                    break;
            }
            owner.keepOrderLock();
            owner.popupWindow.dismiss();
        }
    }
}

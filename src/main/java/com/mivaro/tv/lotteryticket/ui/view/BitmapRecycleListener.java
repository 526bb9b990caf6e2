/*
 * When the payment success popup closes, recycles its background bitmap if it exists and is not
 * yet recycled, then asks the runtime to collect garbage.
 */
package com.mivaro.tv.lotteryticket.ui.view;

import android.widget.PopupWindow;

final class BitmapRecycleListener implements PopupWindow.OnDismissListener {
    final PaymentSuccessPopup owner;

    BitmapRecycleListener(PaymentSuccessPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        if ((owner.background != null) && (!owner.background.isRecycled())) { //释放图象资源，调用系统回收垃圾
            owner.background.recycle();
            System.gc();
        }
    }
}

/*
 * Dismiss listener for a ReceiveCouponPopup that recycles the popup's backgroundBitmap once the
 * popup closes.
 */
package com.mivaro.tv.lotteryticket.ui.view;

import android.widget.PopupWindow;

final class ReceiveCouponDismissListener implements PopupWindow.OnDismissListener {
	final ReceiveCouponPopup owner;

	ReceiveCouponDismissListener(ReceiveCouponPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onDismiss() {
		// The isRecycled check stops a second dismiss from recycling the same bitmap twice.
		if (owner.backgroundBitmap != null
				&& !owner.backgroundBitmap.isRecycled()) {
			owner.backgroundBitmap.recycle();
			// System.gc only asks for a collection, and the runtime may ignore it.
			System.gc();
		}
	}
}

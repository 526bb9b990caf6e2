package com.mivaro.tv.lotteryticket.ui.view;

import android.widget.PopupWindow;

final class UseCouponsDismissListener implements PopupWindow.OnDismissListener {
	final UseCouponsPopup owner;

	UseCouponsDismissListener(UseCouponsPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onDismiss() {
		// Both requests are cancelled first; then the owner's callback receives releaseOrderLock,
		// which keeps the gate shut for this dismiss only.
		if (owner.useCouponsRequest != null) {
			owner.useCouponsRequest.cancelTask();
		}
		if (owner.couponQueryRequest != null) {
			owner.couponQueryRequest.cancelTask();
		}

		owner.callback.onSelectionChanged(owner.releaseOrderLock);
		owner.releaseOrderLock = true;
	}
}

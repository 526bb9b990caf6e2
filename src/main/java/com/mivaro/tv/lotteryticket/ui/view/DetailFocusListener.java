/*
 * Recolors the popup's detail underline when the detail text gains or loses focus. It uses
 * red_focus while focused and detail_normal otherwise, so a remote user can see where focus is.
 */
package com.mivaro.tv.lotteryticket.ui.view;

import android.view.View;

import com.mivaro.tv.lotteryticket.R;

final class DetailFocusListener implements View.OnFocusChangeListener {
	final ReceiveCouponPopup owner;
	
	DetailFocusListener(ReceiveCouponPopup owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			owner.adDetailLine.setBackgroundColor(owner.context.getResources().getColor(R.color.red_focus));
		} else {
			owner.adDetailLine.setBackgroundColor(owner.context.getResources().getColor(R.color.detail_normal));
		}
	}
}

/*
 * Handles clicks from the popup's receive button, detail text and try button, which all share this
 * one listener. Receive runs the owner's callback and then dismisses. Try only dismisses. The
 * detail text opens the agreement screen and leaves the popup open.
 */
package com.mivaro.tv.lotteryticket.ui.view;

import android.content.Intent;
import android.view.View;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.ui.ActivityAgreement;

final class ReceiveClickListener implements View.OnClickListener {
	final ReceiveCouponPopup owner;
	
	ReceiveClickListener(ReceiveCouponPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		// With no callback set, no click does anything, not even dismissing the popup.
		if (owner.callback != null) {
			switch (view.getId()) {
			case R.id.receive_button:
				owner.callback.onAction();
				break;

			case R.id.ad_detail_text:
				ActivityAgreement.setNarrowRatio();
				Intent intent = new Intent(owner.context, ActivityAgreement.class);
				intent.putExtra("agreement", "4");
				owner.context.startActivity(intent);
				// 打开详情页时不关闭弹框
				return;

			case R.id.try_button:
				// 试试看其他彩种，只关闭弹框
				break;

			default:
				break;
			}
			owner.popupWindow.dismiss();
		}
	}
}

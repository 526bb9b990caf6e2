/*
 * Routes the payment success popup's two buttons to the matching callback method, then closes the
 * popup, which recycles its background bitmap. While no callback is set, clicks do nothing at all.
 */
package com.mivaro.tv.lotteryticket.ui.view;

import android.view.View;

import com.mivaro.tv.lotteryticket.R;

final class PaymentSuccessClickListener implements View.OnClickListener {
    final PaymentSuccessPopup owner;

    PaymentSuccessClickListener(PaymentSuccessPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (owner.callback != null) {
            switch (v.getId()) {
                case R.id.watchorder_button: //查看订单
                    owner.callback.onWatchOrder();
                    break;

                case R.id.betting_button: //继续购买
                    owner.callback.onBetAgain();
                    break;

                default:
                    break;
            }

            // Any clicked view closes the popup, even one with an unknown id.
            owner.popupWindow.dismiss(); //释放位图
        }
    }
}

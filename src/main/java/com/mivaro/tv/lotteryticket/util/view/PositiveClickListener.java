/*
 * Click handler for the custom dialog's confirm button. It passes the dialog and BUTTON_POSITIVE
 * to the builder's positiveListener, which it reads at click time. CustomDialogBuilder installs
 * this handler only when a positive listener was set.
 */
package com.mivaro.tv.lotteryticket.util.view;

import android.content.DialogInterface;
import android.view.View;

/**
 * 这个是自定义Dialog确定按钮 点击事件
 * 
 * */
final class PositiveClickListener implements View.OnClickListener {
    final CustomDialogBuilder builder;
    private final NoBackgroundDialog dialog;

    PositiveClickListener(CustomDialogBuilder builder, NoBackgroundDialog dialog) {
	this.builder = builder;
	this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
	// The dialog stays open unless the listener dismisses it.
	builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}

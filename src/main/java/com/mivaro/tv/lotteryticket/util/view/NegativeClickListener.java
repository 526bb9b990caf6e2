/*
 * Click handler for the custom dialog's cancel button. It passes the dialog and BUTTON_NEGATIVE to
 * the builder's negativeListener, which it reads at click time. CustomDialogBuilder installs it
 * only when that listener is non-null.
 */
package com.mivaro.tv.lotteryticket.util.view;

import android.content.DialogInterface;
import android.view.View;

/**
 * 
 * 这个是自定义Dialog取消按钮 点击事件
 * 
 * */
final class NegativeClickListener implements View.OnClickListener {
    final CustomDialogBuilder builder;
    private final NoBackgroundDialog dialog;

    NegativeClickListener(CustomDialogBuilder builder, NoBackgroundDialog dialog) {
	this.builder = builder;
	this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
	builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}

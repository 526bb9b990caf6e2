/*
 * Builds a NoBackgroundDialog from the dialog_webpay_fail_back layout. setPositiveButton and
 * setNegativeButton store a button text and listener, and create inflates the layout, sizes it
 * through ScreenAdapter and adds it to the dialog. A button is shown only if its text was set, and
 * gets a click handler only if its listener was set too. PositiveClickListener and
 * NegativeClickListener read the listener back from this builder when clicked, so the setters must
 * run before create for the handlers to be installed.
 */
package com.mivaro.tv.lotteryticket.util.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;

public final class CustomDialogBuilder {
    private Context context;
    private String positiveText, negativeText, title;
    /**
     * Package-private so the click listener classes can read them at click time.
     */
    DialogInterface.OnClickListener positiveListener, // 确定按钮
	    negativeListener; // 取消按钮
    private View contentView;

    public CustomDialogBuilder(Context context) {
	this.context = context;
    }

    public final NoBackgroundDialog create() {
	LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	/* 使用自定义风格 */
	NoBackgroundDialog dialog = new NoBackgroundDialog(context);
	/* 使用布局文件 */
	View layout = inflater.inflate(R.layout.dialog_webpay_fail_back, null);
	ScreenAdapter.setSize(layout.findViewById(R.id.rl_layout), 875, 401);

	dialog.addContentView(layout, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
		WindowManager.LayoutParams.WRAP_CONTENT));

	// A null text hides the button with GONE, so it takes no space in the layout.
	if (positiveText != null) {
	    ((Button) layout.findViewById(R.id.positiveButton)).setText(positiveText);
	    ScreenAdapter.setSize(layout.findViewById(R.id.positiveButton), 279, 104);
	    ScreenAdapter.setMargins(layout.findViewById(R.id.positiveButton), Integer.MIN_VALUE, 146, 185,
		    Integer.MIN_VALUE);

	    // A button with text but no listener is shown but has no click handler.
	    if (positiveListener != null) {
		layout.findViewById(R.id.positiveButton)
			.setOnClickListener(new PositiveClickListener(this, dialog));
	    }
	} else {
	    layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
	}
	if (negativeText != null) {
	    ((Button) layout.findViewById(R.id.negativeButton)).setText(negativeText);
	    ScreenAdapter.setSize(layout.findViewById(R.id.negativeButton), 279, 104);
	    ScreenAdapter.setMargins(layout.findViewById(R.id.negativeButton), 146, Integer.MIN_VALUE, 185,
		    Integer.MIN_VALUE);
	    if (negativeListener != null) {
		layout.findViewById(R.id.negativeButton)
			.setOnClickListener(new NegativeClickListener(this, dialog));
	    }
	} else {
	    layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
	}

	if (title == null) {
	    if (contentView != null) {
		((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
		((LinearLayout) layout.findViewById(R.id.content)).addView(contentView,
			new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT));
	    }
	}

	dialog.setContentView(layout);
	return dialog;
    }

    /**
     * Returns this so calls can be chained before create.
     */
    public final CustomDialogBuilder setPositiveButton(String positionText,
	    DialogInterface.OnClickListener positiveListener) {
	this.positiveText = positionText;
	this.positiveListener = positiveListener;
	return this;
    }

    /**
     * Same rules as setPositiveButton, applied to the cancel button.
     */
    public final CustomDialogBuilder setNegativeButton(String negativeText,
	    DialogInterface.OnClickListener negativeListener) {
	this.negativeText = negativeText;
	this.negativeListener = negativeListener;
	return this;
    }
}

/*
 * Shows the version-update prompt: a title built from versionName, a scrollable description and an
 * update button that gets focus, all sized through ScreenAdapter. setDescription and
 * setVersionName must be called before the first show, because onCreate reads them at that point.
 * updateButton stays null until onCreate has run.
 */
package com.mivaro.tv.lotteryticket.update;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;

public final class UpdateDialog extends Dialog {

	private String description;
	private String versionName;
	public TextView updateButton;

	public UpdateDialog(Context context) {
		super(context, R.style.customdialog);
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public void setVersionName(final String versionName) {
		this.versionName = versionName;
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_version_update);

		LinearLayout layout = (LinearLayout) findViewById(R.id.rl_layout);
		ScreenAdapter.setSize(layout, 1000, 600);
		ScreenAdapter.setPadding(layout, 20, 80, 20, 20);

		TextView title1 = (TextView) findViewById(R.id.tv_title1);
		title1.setTextSize(ScreenAdapter.scale(54.0F));
		title1.setText("彩票TV" + versionName + "版华丽上线");
		title1.setTextColor(Color.BLACK);

		TextView title2 = (TextView) findViewById(R.id.tv_title2);
		title2.setTextSize(ScreenAdapter.scale(40.0F));
		ScreenAdapter.setSize(title2, 560, 220);
		ScreenAdapter.setMargin(title2, 0, 0, 60, 35);
		title2.setText(description);
		title2.setTextColor(Color.BLACK);
		title2.setFocusable(true);
		// Making the text focusable and giving it a scrolling movement method lets key navigation
		// scroll a description longer than its 220-high box.
		title2.setMovementMethod(ScrollingMovementMethod.getInstance());

		updateButton = (TextView) findViewById(R.id.tv_update);
		ScreenAdapter.setSize(updateButton, 560, 110);
		updateButton.setTextSize(ScreenAdapter.scale(45.0F));
		updateButton.setGravity(Gravity.CENTER);
		updateButton.setFocusable(true);
		// The button gets the first focus, so a single confirm press starts the download.
		updateButton.requestFocus();
	}

	@Override
	public void show() {
		super.show();
	}
}

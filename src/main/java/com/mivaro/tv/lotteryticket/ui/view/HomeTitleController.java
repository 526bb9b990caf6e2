/*
 * Stores the activity, the HomeTitleCallback and the title LinearLayout passed to the constructor
 * in final fields. The constructor does nothing else, and nothing in this class reads those
 * fields.
 */
package com.mivaro.tv.lotteryticket.ui.view;

import android.app.Activity;
import android.widget.LinearLayout;

import com.mivaro.tv.lotteryticket.ui.HomeTitleCallback;

/**
 * Holds the home title tabs and the callback told about the title's visibility.
 */
public final class HomeTitleController {
	final Activity activity;
	final HomeTitleCallback callback;
	final LinearLayout titleLayout;

	public HomeTitleController(Activity activity, HomeTitleCallback callback, LinearLayout titleLayout) {
		this.activity = activity;
		this.callback = callback;
		this.titleLayout = titleLayout;
	}
}

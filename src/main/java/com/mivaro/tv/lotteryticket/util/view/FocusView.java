/*
 * A RelativeLayout that uses the optional borderDrawable attribute as its background and makes
 * itself focusable. Its own drawing is enabled, children may draw outside its bounds, and it
 * registers itself as its own focus listener.
 */
package com.mivaro.tv.lotteryticket.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.mivaro.tv.lotteryticket.StyleableIds;

public class FocusView extends RelativeLayout implements View.OnFocusChangeListener {
	private Drawable background;

	public FocusView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FocusView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Reads the FocusView attribute set, honouring defStyle; the array is recycled right after
		// the drawable is taken.
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.FocusView, defStyle, 0);
		// The borderDrawable attribute is read as a drawable and used as the background only
		// when present.
		background = a.getDrawable(StyleableIds.FocusView_borderDrawable);
		a.recycle();

		if (background != null) {
			setBackgroundDrawable(background);
		}

		setClickable(true);
		setFocusable(true);
		setFocusableInTouchMode(true);
		// ViewGroups skip their own drawing by default; this turns it back on.
		setWillNotDraw(false);
		// onFocusChange below is empty, so focus changes trigger no extra action in this class.
		setOnFocusChangeListener(this);

		setDrawingCacheEnabled(true);
		// With child and padding clipping off, children may draw outside this view's bounds and
		// into its padding.
		setClipChildren(false);
		setClipToPadding(false);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

	}
}

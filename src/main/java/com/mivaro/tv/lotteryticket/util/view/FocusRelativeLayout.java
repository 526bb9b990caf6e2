/*
 * A RelativeLayout that paints the bg_address_ship_focuse drawable, stretched to the canvas clip
 * bounds, whenever it or a descendant has focus.
 */
package com.mivaro.tv.lotteryticket.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.mivaro.tv.lotteryticket.R;

public class FocusRelativeLayout extends RelativeLayout {
    private Drawable focusDrawable;

    /**
     * Makes the layout clickable and focusable, including in touch mode, so it can hold focus from
     * key or touch input.
     */
    public FocusRelativeLayout(Context context, AttributeSet attrs) {
	super(context, attrs);
	focusDrawable = getResources().getDrawable(R.drawable.bg_address_ship_focuse);
	this.setClickable(true);
	this.setFocusable(true);
	this.setFocusableInTouchMode(true);
    }

    public FocusRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
	super(context, attrs, defStyle);

    }

    @Override
    protected void onDraw(Canvas canvas) {
	// For a ViewGroup, onDraw runs before the children are drawn, so child views are painted over
	// this overlay.
	super.onDraw(canvas);
	if (hasFocus()) {
	    Rect rect = canvas.getClipBounds();
	    focusDrawable.setBounds(rect);
	    focusDrawable.draw(canvas);
	}
    }
}

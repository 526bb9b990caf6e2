/*
 * A Button that paints the bg_address_ship_focuse drawable over itself, stretched to the canvas
 * clip bounds, whenever it has focus.
 */
package com.mivaro.tv.lotteryticket.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.mivaro.tv.lotteryticket.R;

public class FocusButton extends Button {

    private Drawable focusDrawable;

    /**
     * Makes the button clickable and focusable, including in touch mode, so it can hold focus from
     * key or touch input.
     */
    public FocusButton(Context context, AttributeSet attrs) {
	super(context, attrs);
	focusDrawable = getResources().getDrawable(R.drawable.bg_address_ship_focuse);
	this.setClickable(true);
	this.setFocusable(true);
	this.setFocusableInTouchMode(true);
    }

    public FocusButton(Context context, AttributeSet attrs, int defStyle) {
	super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
	// The overlay is drawn after the normal content, so it appears on top of the text and
	// background.
	super.onDraw(canvas);
	if (hasFocus()) {
	    Rect rect = canvas.getClipBounds();
	    focusDrawable.setBounds(rect);
	    focusDrawable.draw(canvas);
	}
    }
}

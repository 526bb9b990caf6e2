/*
 * Two-option horizontal switch for D-pad use, built from an inflated layout and sized through
 * ScreenAdapter from styled dimensions. state records the chosen button and is shared with
 * SwitchKeyListener, which moves it and notifies the SwitchListener, and with SwitchFocusListener,
 * which repaints on focus changes. selectLeft and selectRight set state and repaint both buttons
 * together.
 */
package com.mivaro.tv.lotteryticket.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.StyleableIds;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;

public class SwitchView extends RelativeLayout {

	/**
	 * Package-private so SwitchFocusListener can swap their backgrounds.
	 */
	Button leftButton;
	Button rightButton;
	
	/**
	 * Set through setListener; it may stay null, which the key listener checks for.
	 */
	SwitchListener listener;
	
	private Drawable selectedDrawable;
	/**
	 * Background the chosen button takes after focus leaves the view.
	 */
	Drawable defaultDrawable;
	
	private int normalTextColor;
	private int selectedTextColor;
	
	private Context context;
	// selected button: 4113 = left, 4114 = right
	int state = 4113;
	
	public SwitchView(Context context) {
		this(context, null);
		this.context = context;
	}
	
	public SwitchView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	/**
	 * Both other constructors end here, so inflation and styling run once per instance.
	 */
	public SwitchView(Context context, AttributeSet attrs, int i) {
		super(context, attrs);
		View view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.switch_view, this);
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.SwitchView);
		view.findViewById(R.id.switch_text_true);
		view.findViewById(R.id.switch_text_false);
		
		normalTextColor = a.getColor(StyleableIds.SwitchView_textFalseColor, context.getResources().getColor(R.color.switch_false));
		selectedTextColor = a.getColor(StyleableIds.SwitchView_textTrueColor, Color.WHITE);
		
		defaultDrawable = a.getDrawable(StyleableIds.SwitchView_cursor_Background);
		selectedDrawable = a.getDrawable(StyleableIds.SwitchView_cursor_Background_Focus);
		
		// The fallbacks are 40 for the text, an 80 by 680 container and 80 by 340 buttons; the
		// default container width of 680 holds exactly two 340-wide buttons.
		int textSize = (int)a.getDimension(StyleableIds.SwitchView_textSize, 40);
		int height = (int) a.getDimension(StyleableIds.SwitchView_container_Hight, 80);
		int width = (int) a.getDimension(StyleableIds.SwitchView_container_Width, 680);
		int selectHeight = (int) a.getDimension(StyleableIds.SwitchView_cursor_Hight, 80);
		int selectWidth = (int) a.getDimension(StyleableIds.SwitchView_cursor_Width, 340);
		
		RelativeLayout container = (RelativeLayout)view.findViewById(R.id.container);
		// ScreenAdapter gets the raw container size here, while the text size goes through
		// scaleFloat separately.
		ScreenAdapter.adaptView(container, width, height);
		container.invalidate();
		// A container_Background attribute replaces the layout's background; without it the
		// inflated one stays.
		Drawable containerDrawable = a.getDrawable(StyleableIds.SwitchView_container_Background);
		if (containerDrawable != null) {
			container.setBackgroundDrawable(containerDrawable);
		}
		container.invalidate();
		
		leftButton = (Button)view.findViewById(R.id.switch_cursor1);
		leftButton.setText(a.getString(StyleableIds.SwitchView_textTrue));
		leftButton.setTextSize(ScreenAdapter.scaleFloat(textSize));
		leftButton.setGravity(Gravity.CENTER);
		ScreenAdapter.adaptView(leftButton, selectWidth, selectHeight);
		// Both buttons start with the cursor_Background drawable when set. The right one is cleared
		// again below so that only the left looks selected.
		Drawable cursorDrawable = a.getDrawable(StyleableIds.SwitchView_cursor_Background);
		if (cursorDrawable != null) {
			leftButton.setBackgroundDrawable(cursorDrawable);
		}
		leftButton.invalidate();
		
		rightButton = (Button)view.findViewById(R.id.switch_cursor2);
		rightButton.setText(a.getString(StyleableIds.SwitchView_textFalse));
		rightButton.setTextSize(ScreenAdapter.scaleFloat(textSize));
		rightButton.setGravity(Gravity.CENTER);
		ScreenAdapter.adaptView(rightButton, selectWidth, selectHeight);
		cursorDrawable = a.getDrawable(StyleableIds.SwitchView_cursor_Background);
		if (cursorDrawable != null) {
			rightButton.setBackgroundDrawable(cursorDrawable);
		}
		rightButton.invalidate();
		
		// The initial look matches state 4113: left has the chosen text color and the cursor
		// background, and right has neither.
		leftButton.setTextColor(selectedTextColor);
		rightButton.setTextColor(normalTextColor);
		rightButton.setBackgroundResource(0);
		
		// keyListener and focusListener are non-null here because field initializers run after
		// super() and before this body.
		this.setOnKeyListener(keyListener);
		this.setOnFocusChangeListener(focusListener);
		
		a.recycle();
	}
	
	View.OnFocusChangeListener focusListener = new SwitchFocusListener(this);
	
	/**
	 * Selects the left button: right loses its background, left gets selectedDrawable, and the
	 * text colors swap. Used on focus gain and by a Left press from the right side.
	 */
	public final void selectLeft() {
		state = 4113;
		rightButton.setBackgroundResource(0);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setBackgroundDrawable(selectedDrawable);
		leftButton.setTextColor(selectedTextColor);
		rightButton.setTextColor(normalTextColor);
	}
	
	/**
	 * Mirror of selectLeft for the right button, setting state 4114.
	 */
	public final void selectRight() {
		state = 4114;
		leftButton.setBackgroundResource(0);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setBackgroundDrawable(selectedDrawable);
		leftButton.setTextColor(normalTextColor);
		rightButton.setTextColor(selectedTextColor);
	}
	
	OnKeyListener keyListener = new SwitchKeyListener(this);
	
	/**
	 * Replaces any earlier listener; null stops the callbacks.
	 */
	public final void setListener(SwitchListener listener) {
		this.listener = listener;
	}
}

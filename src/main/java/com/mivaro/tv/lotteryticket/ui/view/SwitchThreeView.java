/*
 * Three-option horizontal selector for D-pad use, built from an inflated layout and styled through
 * the SwitchView attributes. The int state records the chosen item and is shared with
 * package-private listener classes. The key listener moves it one step and notifies the
 * SwitchThreeListener from setListener, the focus listener repaints on focus changes, and the
 * click listeners select directly. selectLeft, selectMiddle and selectRight each set state and
 * repaint all three items, so the look follows the last call.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.StyleableIds;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;

public class SwitchThreeView extends RelativeLayout {

	private TextView leftCursor;
	private TextView rightCursor;
	private TextView middleCursor;
	
	/**
	 * Null until setListener is called; the key listener checks for null before each call.
	 */
	SwitchThreeListener listener;
	
	/**
	 * Background of the chosen item, applied by the select methods.
	 */
	private Drawable selectedDrawable;
	/**
	 * Background the focus listener gives the chosen item when the view loses focus.
	 */
	Drawable defaultDrawable;
	
	private int normalTextColor;
	private int selectedTextColor;
	
	/**
	 * Package-private so SwitchThreeFocusListener can reset their backgrounds.
	 */
	LinearLayout leftLayout;
	LinearLayout rightLayout;
	LinearLayout middleLayout;
	
	private Context context;
	// selected item: 4113 = left, 4114 = middle, 4115 = right
	int state = 4113;
	
	public SwitchThreeView(Context context) {
		this(context, null);
		this.context = context;
	}
	
	public SwitchThreeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	/**
	 * Both other constructors end here, so inflation and attribute reading happen once whatever
	 * the entry point.
	 */
	public SwitchThreeView(Context context, AttributeSet attrs, int i) {
		super(context, attrs);
		View view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.switch_three_view, this);
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.SwitchView);
		
		normalTextColor = a.getColor(StyleableIds.SwitchView_textFalseColor, context.getResources().getColor(R.color.switch_false));
		selectedTextColor = a.getColor(StyleableIds.SwitchView_textTrueColor, Color.WHITE);
		
		defaultDrawable = a.getDrawable(StyleableIds.SwitchView_cursor_Background);
		selectedDrawable = a.getDrawable(StyleableIds.SwitchView_cursor_Background_Focus);
		
		a.getDimension(StyleableIds.SwitchView_textSize, 40);
		a.getDimension(StyleableIds.SwitchView_container_Hight, 120);
		a.getDimension(StyleableIds.SwitchView_container_Width, 1020);
		a.getDimension(StyleableIds.SwitchView_cursor_Hight, 80);
		a.getDimension(StyleableIds.SwitchView_cursor_Width, 340);
		
		RelativeLayout container = (RelativeLayout)view.findViewById(R.id.container);
		Drawable containerDrawable = a.getDrawable(StyleableIds.SwitchView_container_Background);
		// Without a container_Background attribute the layout's own background stays.
		if (containerDrawable != null) {
			container.setBackgroundDrawable(containerDrawable);
		}
		
		leftLayout = (LinearLayout)view.findViewById(R.id.left_layout);
		ScreenAdapter.adaptView(leftLayout);
		leftCursor = (TextView)view.findViewById(R.id.switch_left_cursor);
		leftCursor.setText(a.getString(StyleableIds.SwitchView_textLeft));
		leftCursor.setGravity(Gravity.CENTER);
		ScreenAdapter.adaptView(leftCursor);
		a.getDrawable(StyleableIds.SwitchView_cursor_Background);
		
		middleLayout = (LinearLayout)view.findViewById(R.id.middle_layout);
		ScreenAdapter.adaptView(middleLayout);
		middleCursor = (TextView)view.findViewById(R.id.switch_middle_cursor);
		middleCursor.setText(a.getString(StyleableIds.SwitchView_textMiddle));
		middleCursor.setGravity(Gravity.CENTER);
		ScreenAdapter.adaptView(middleCursor);
		
		rightLayout = (LinearLayout)view.findViewById(R.id.right_layout);
		ScreenAdapter.adaptView(rightLayout);
		rightCursor = (TextView)view.findViewById(R.id.switch_right_cursor);
		rightCursor.setText(a.getString(StyleableIds.SwitchView_textRight));
		rightCursor.setGravity(Gravity.CENTER);
		ScreenAdapter.adaptView(rightCursor);
		
		
		// Matches the initial state 4113: only left gets the chosen text color, and no layout
		// background is applied until focus or a click calls a select method.
		leftCursor.setTextColor(selectedTextColor);
		middleCursor.setTextColor(normalTextColor);
		rightCursor.setTextColor(normalTextColor);
		
		// keyListener and focusListener are already built here, since field initializers run right
		// after super() and before this body.
		this.setOnKeyListener(keyListener);
		this.setOnFocusChangeListener(focusListener);
		
		// Clicks select an item directly and bypass the SwitchThreeListener.
		leftLayout.setOnClickListener(new SwitchThreeLeftClickListener(this));
		
		rightLayout.setOnClickListener(new SwitchThreeRightClickListener(this));
		
		middleLayout.setOnClickListener(new SwitchThreeMiddleClickListener(this));
		
		// Recycled after the last attribute read; the array must not be used after this.
		a.recycle();
	}
	
	View.OnFocusChangeListener focusListener = new SwitchThreeFocusListener(this);
	
	/**
	 * Chooses the left item: its layout gets selectedDrawable and the chosen text color, and the
	 * other two lose their backgrounds and take the normal color. Reached on focus gain, by a
	 * click, and by Left from the middle.
	 */
	public final void selectLeft() {
		state = 4113;
		leftLayout.setBackgroundDrawable(selectedDrawable);
		leftCursor.setTextColor(selectedTextColor);
		middleLayout.setBackgroundResource(0);
		middleCursor.setTextColor(normalTextColor);
		rightLayout.setBackgroundResource(0);
		rightCursor.setTextColor(normalTextColor);
	}
	
	/**
	 * Same pattern for the middle item, reached from either side by Left or Right, and by a click.
	 */
	public final void selectMiddle() {
		state = 4114;
		leftLayout.setBackgroundDrawable(null);
		leftCursor.setTextColor(normalTextColor);
		middleLayout.setBackgroundDrawable(selectedDrawable);
		middleCursor.setTextColor(selectedTextColor);
		rightLayout.setBackgroundResource(0);
		rightCursor.setTextColor(normalTextColor);
	}
	
	/**
	 * Same pattern for the right item, which the key listener reaches only from the middle.
	 */
	public final void selectRight() {
		state = 4115;
		leftLayout.setBackgroundResource(0);
		leftCursor.setTextColor(normalTextColor);
		middleLayout.setBackgroundResource(0);
		middleCursor.setTextColor(normalTextColor);
		rightLayout.setBackgroundDrawable(selectedDrawable);
		rightCursor.setTextColor(selectedTextColor);
	}
	
	OnKeyListener keyListener = new SwitchThreeKeyListener(this);
	
	/**
	 * Replaces any earlier listener; null stops the notifications.
	 */
	public final void setListener(SwitchThreeListener listener) {
		this.listener = listener;
	}
}

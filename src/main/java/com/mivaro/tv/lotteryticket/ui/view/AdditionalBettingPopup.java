/*
 * Shows a full-screen, focusable popup holding a four-column grid backed by ChaseIssueAdapter,
 * centered over a given anchor view. The constructor builds the window and grid once. show then
 * focuses the grid, clears its selection through reflection and restores selectedPosition before
 * displaying. Item clicks go to a PickerItemClickListener built with this popup, and reset puts
 * the remembered position back to 0 for the next show.
 */
package com.mivaro.tv.lotteryticket.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.ui.adapter.ChaseIssueAdapter;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;

import java.lang.reflect.Method;

public final class AdditionalBettingPopup {

	private Context context;
	SelectionListener listener;
	PopupWindow popupWindow;
	private GridView gridView;
	ChaseIssueAdapter adapter;
	private View anchorView;
	int selectedPosition = 0;
	
	public AdditionalBettingPopup(Context context, SelectionListener listener, View anchorView) {
		this.context = context;
		this.listener = listener;
		this.anchorView = anchorView;
		
		View gridLayout = LayoutInflater.from(this.context).inflate(R.layout.additional_betting , null);
		
		popupWindow = new PopupWindow(gridLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
				true);
		// On older platform versions a PopupWindow dismisses on outside touch or Back only when it
		// has a background, so an empty drawable is set.
		popupWindow.setBackgroundDrawable(new BitmapDrawable()); 
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		
		gridView = (GridView)gridLayout.findViewById(R.id.additional_betting_grid);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridView.setNumColumns(4);
		adapter = new ChaseIssueAdapter(this.context);
		gridView.setAdapter(adapter);
		// itemClickListener is already set here, because field initializers run before the
		// constructor body whatever their position in the class.
		gridView.setOnItemClickListener(itemClickListener);
		ScreenAdapter.adaptView(gridView);
	}
	
	public final void show() {
		if (popupWindow == null) {
			return;
		}
		gridView.setFocusable(true);
		gridView.setFocusableInTouchMode(true);
		gridView.requestFocus();
		// clear the grid's current selection through the hidden setSelectionInt
		try {
			Method[] methods = Class.forName("android.widget.GridView").getDeclaredMethods();
			for (Method method : methods) {
				if ("setSelectionInt".equals(method.getName())) {
					method.setAccessible(true);
					method.invoke(gridView, -1);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		gridView.setSelection(selectedPosition);
		// Gravity.CENTER places the popup at the middle of the anchor's window, moved by the x and
		// y offsets 60 and 20.
		popupWindow.showAtLocation(anchorView, Gravity.CENTER, 60, 20);
	}
	
	AdapterView.OnItemClickListener itemClickListener = new PickerItemClickListener(this);
	
	public final void reset() {
		selectedPosition = 0;
	}
	
}

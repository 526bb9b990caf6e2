/*
 * Shows a full-screen grid of betting multiples over an anchor view and reports the chosen
 * multiple. The constructor inflates the layout, builds a focusable popup with a five-column grid
 * and its adapter, and wires MultiBettingItemClickListener, which writes selectedIndex back here
 * and calls the callback. show() focuses the grid, clears its internal selection through
 * reflection, restores selectedIndex and displays the popup. resetSelection() makes the next show
 * start at the first item.
 */
package com.mivaro.tv.lotteryticket.ui.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.ui.adapter.MultipleAdapter;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;

import java.lang.reflect.Method;

public final class MultiBettingPopup {
    private Context context;
    private View anchor;
    MultiBettingCallback callback;
    PopupWindow popupWindow;
    private GridView gridView;
    MultipleAdapter adapter;
    /**
     * This is the position show() restores; the item click listener sets it and resetSelection()
     * puts it back to 0.
     */
    int selectedIndex = 0;
    AdapterView.OnItemClickListener itemClickListener = new MultiBettingItemClickListener(this);

    /**
     * 初始化弹窗视图，初始化适配器，初始化布局参数
     */
    public MultiBettingPopup(Context context, MultiBettingCallback callback, View anchor) {
        this.context = context;
        this.callback = callback;
        this.anchor = anchor;

        // 设置布局
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.multi_betting, null);
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        gridView = (GridView) contentView.findViewById(R.id.multi_betting_grid);
        gridView.setSelector(R.drawable.multi_betting_selector);
        // Positions run left to right across five columns, so position 7 is row 2, column 3.
        gridView.setNumColumns(5);
        adapter = new MultipleAdapter(this.context);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(itemClickListener);
        ScreenAdapter.adapt(gridView);
    }

    public final void show() {
        if (popupWindow != null) {

            gridView.setFocusable(true);
            gridView.setFocusableInTouchMode(true);

            gridView.requestFocus();

            /**** 反射调用android.widget.GridView类的setSelectionInt()方法 ****/
            // setSelectionInt is not public API, so it is found by name and called with -1 before
            // the stored index is selected. Any failure is printed and showing continues.
            try {
                final String methodName = "setSelectionInt";
                Class c = Class.forName("android.widget.GridView");
                Method[] methods = c.getDeclaredMethods();
                for (Method method : methods) {
                    if (methodName.equals(method.getName())) {
                        method.setAccessible(true);
                        // Each declared method with this name is called with the single argument
                        // -1; an exception from any call ends the loop in the catch below.
                        method.invoke(gridView, -1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // This runs after the reflective reset so the grid lands on the stored position, which
            // is 0 after resetSelection().
            gridView.setSelection(selectedIndex); //调用android.widget.AdapterView.setSelection()方法
            // The popup is centred, then shifted 60 px right and 100 px down.
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 60, 100);
        }
    }

    /**
     * 复位选中状态
     */
    public final void resetSelection() {
        // Only the stored index changes; the grid picks it up on the next show().
        selectedIndex = 0;
    }
}

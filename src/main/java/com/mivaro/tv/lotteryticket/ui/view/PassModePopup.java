/*
 * Shows a full-screen, four-column grid of pass modes that the user can multi-select, and reports
 * the chosen positions. The constructor inflates the layout, sizes the instruction text and grid
 * through ScreenAdapter, and wires the helpers: item clicks toggle the adapter's selection, the
 * back key saves only a non-empty selection, the adapter can request a dismissal, and every
 * dismissal reports adapter.getSelectedPositions() to the callback. showPassModes either reshows
 * the previous state or rebuilds the adapter for a new count with the first mode selected.
 */
package com.mivaro.tv.lotteryticket.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.ui.adapter.PassModeAdapter;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;

import java.lang.reflect.Method;

public final class PassModePopup {
    Context context;
    private View anchor;
    PassModeSelectionCallback callback;
    /**
     * This is handed to the adapter so the adapter can close this popup, which it does only while
     * the popup is showing.
     */
    private DismissCallback dismissCallback = new PassModeDismissCallback(this);
    PopupWindow popupWindow;
    private GridView gridView;
    private TextView toastText;
    PassModeAdapter adapter;
    AdapterView.OnItemClickListener itemClickListener = new PassModeItemClickListener(this);

    /**
     * 初始化弹窗视图，初始化适配器，初始化布局参数
     */
    public PassModePopup(Context context, PassModeSelectionCallback callback, View anchor) {
        this.context = context;
        this.callback = callback;
        this.anchor = anchor;

        // 设置布局
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.pop_passmode, null);
        toastText = (TextView) contentView.findViewById(R.id.tv_toast);
        // Text size and margins go through ScreenAdapter so they follow the screen's scaling.
        toastText.setTextSize(ScreenAdapter.scale(38.0F));
        String content = "按确认键，选择串关方式（可多选）；\n按返回键，退出页面，并默认保留串关选择。";
        toastText.setText(content);
        ScreenAdapter.adaptMargin(toastText, 80, 0, 105, 0);
        // The final true makes the window focusable, so its content receives the key events the
        // back key handler needs.
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // 消失监听，回调选中的结果
        popupWindow.setOnDismissListener(new PassModeDismissListener(this));

        //处理返回按钮点击事件
        contentView.setOnKeyListener(new PassModeKeyListener(this));

        gridView = (GridView) contentView.findViewById(R.id.passmode_grid);

        // A transparent selector hides the grid's built-in highlight of the focused item.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        gridView.setNumColumns(4);
        gridView.setGravity(Gravity.CENTER); //居中停靠
        // Each column is at least the scaled 290 px wide, and STRETCH_COLUMN_WIDTH shares any
        // leftover width among the four columns.
        gridView.setColumnWidth(ScreenAdapter.scale(290)); //宽度
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setHorizontalSpacing(ScreenAdapter.scale(64)); //间隔
        gridView.setVerticalSpacing(ScreenAdapter.scale(54));

        gridView.setOnItemClickListener(itemClickListener); //选中事件

        adapter = new PassModeAdapter(this.context);
        // The adapter is given the dismiss callback before it is attached to the grid.
        adapter.setListener(dismissCallback);
        gridView.setAdapter(adapter);

        ScreenAdapter.adapt(gridView);
    }

    /**
     * 清空选中的串关方式
     */
    public final void clearSelection() {
        // This clears only the adapter's selection; the grid is not redrawn here and the callback
        // is not told.
        adapter.clearSelection();
    }

    /**
     * 依据当前选中的选项和可串关数目显示串关方式弹窗
     *
     * @param maxSelectionCount 可串关数目
     * @param hasSelection      之前是否有选中方式
     */
    public final void showPassModes(int maxSelectionCount, boolean hasSelection) {
        if (popupWindow != null) {

            // With an earlier selection the adapter is left as it is, so the user sees the modes
            // they chose last time.
            if (hasSelection) { //有，重显
                popupWindow.showAtLocation(anchor, Gravity.CENTER, 60, 100);
            } else { //没有，重排

                /**** 反射调用android.widget.GridView类的setSelectionInt()方法 ****/
                // Reflection failure is printed only; the rebuild and show still go ahead.
                try {
                    final String methodName = "setSelectionInt";
                    Class c = Class.forName("android.widget.GridView");
                    Method[] methods = c.getDeclaredMethods();
                    for (Method method : methods) {
                        if (methodName.equals(method.getName())) {
                            method.setAccessible(true);
                            method.invoke(gridView, -1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The order is clear, refresh, set the count, select the first, refresh, so old
                // positions do not carry over to the new count; e.g. going from 5 to 3 possible
                // modes starts again with only the first mode selected.
                adapter.clearSelection(); //清空适配器选中记录
                adapter.notifyDataSetChanged(); //刷新一次
                adapter.setCount(maxSelectionCount); //重置串关方式集合，刷新适配器
                adapter.selectFirst(); //默认选中第一个
                adapter.notifyDataSetChanged(); //需要再次刷新

                // This uses the same centre offsets, 60 right and 100 down, as the reshow branch.
                popupWindow.showAtLocation(anchor, Gravity.CENTER, 60, 100); //显示
            }
        }
    }

    /**
     * 默认选中第一个串关方式
     */
    public final void refreshSelection() {
        // No notifyDataSetChanged is called here, so the grid shows the change only on its next
        // redraw.
        adapter.selectFirst(); //默认选中第一个
    }
}

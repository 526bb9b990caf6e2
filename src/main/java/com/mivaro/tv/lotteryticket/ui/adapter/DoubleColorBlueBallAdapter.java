/*
 * Feeds the blue-ball grid. On each bind, getView formats the number, resets the unselected look
 * and sets the id to 20000 + position. It then attaches new focus, click and key listeners and
 * repaints the cell as selected if it matches. The listeners read the package-private context,
 * balls and ballSelector on every event. setBalls and setBallSelector must therefore be called
 * before cells are focused or clicked.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.bean.Ball;
import com.mivaro.tv.lotteryticket.ui.BallFilter;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;

import java.util.ArrayList;

/**
 * Grid adapter for blue balls. Each cell is a TextView whose id, 20000 + position, the key
 * listener reads.
 */
public final class DoubleColorBlueBallAdapter extends BaseAdapter {
    /**
     * The listeners cast this to HomeActivity, so it must be one.
     */
    Context context;
    /**
     * Matched by number against position + 1, not by object identity or against the balls list.
     */
    private ArrayList<Ball> selectedBalls = new ArrayList<Ball>();
    ArrayList<Ball> balls = new ArrayList<Ball>();
    /**
     * Null until setBallSelector is called. The focus and click listeners call it without a null
     * check.
     */
    BallFilter ballSelector;

    public DoubleColorBlueBallAdapter(Context context) {
        this.context = context;
    }

    /**
     * Empties the list in place. Because setSelectedBalls keeps the caller's list, this also
     * empties that list.
     */
    public void clear() {
        selectedBalls.clear();
    }

    public void setBallSelector(BallFilter ballSelector) {
        this.ballSelector = ballSelector;
    }

    /**
     * The given list is kept as is, not copied. getView reads it on every bind.
     */
    public void setSelectedBalls(ArrayList<Ball> items) {
        synchronized (selectedBalls) {
            selectedBalls = items;
        }
    }

    /**
     * The list is kept as is. The listeners index it by position, so it must match the grid.
     */
    public void setBalls(ArrayList<Ball> items) {
        balls = items;
    }

    @Override
    public int getCount() {
        return balls.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside balls.
        return balls.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DoubleColorBlueBallViewHolder holder = null;
        // A new cell is inflated only when there is no recycled view. Otherwise the holder stored
        // in its tag is reused.
        if (convertView == null) {
            holder = new DoubleColorBlueBallViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_textview, null);
            holder.label = (TextView) convertView.findViewById(R.id.ball_item);
            convertView.setTag(holder);
        } else {
            holder = (DoubleColorBlueBallViewHolder) convertView.getTag();
        }

        TextView textView = holder.label;
        // Padding depends on position, not on the number. Positions 0–8 get a leading zero, e.g.
        // number 7 shows "07".
        if (position < 9) {
            textView.setText("0" + String.valueOf(balls.get(position).getNumber()));
        } else {
            textView.setText(String.valueOf(balls.get(position).getNumber()));
        }
        // Ids 20000–20003 are the first four cells, which DoubleColorBlueBallKeyListener treats as the top
        // row. Red balls use 10000 + position.
        textView.setId(position + 20000);
        // The unselected look is reset on every bind, since a recycled cell may carry the selected
        // one.
        textView.setBackgroundResource(R.drawable.blue_ball_selector);// 设置背景
        textView.setTextColor(context.getResources().getColor(R.color.blue_ball));// 设置文字颜色
        textView.setGravity(Gravity.CENTER);// 设置对齐方式为居中
        textView.setTypeface(Typeface.DEFAULT);
        textView.setFocusable(true);// 设置获取焦点
        textView.setTextSize(ScreenAdapter.scaleTextSize(48f));// 设置字体大小
        ScreenAdapter.setViewSize(textView, 100, 101);
        // New listeners are made per bind so each one captures this cell's position.
        textView.setOnFocusChangeListener(new DoubleColorBlueBallFocusListener(this, position));
        textView.setOnClickListener(new DoubleColorBlueBallClickListener(this, position));
        // Takes no position because it reads the cell's id instead.
        textView.setOnKeyListener(new DoubleColorBlueBallKeyListener(this));
        // A cell is drawn as selected when a selected ball's number equals position + 1, e.g.
        // position 0 matches number 1. Null entries are skipped.
        int size = selectedBalls.size();
        // Every match repaints the same filled look, so duplicate numbers in selectedBalls change
        // nothing.
        for (int i = 0; i < size; i++) {
            if (selectedBalls.get(i) != null) {
                if (position + 1 == selectedBalls.get(i).getNumber()) {
                    textView.setBackgroundResource(R.drawable.blue_ball);
                    textView.setTextColor(context.getResources().getColor(R.color.selected_ball));
                }
            }
        }
        // The styling above was applied to the holder's label inside this view.
        return convertView;
    }
}

/*
 * Feeds the red-ball grid. On each bind, getView sets the number text, the size, the unselected
 * look and the id 10000 + position. It then attaches new focus, click and key listeners and fills
 * the cell if a selected ball's number equals position + 1. The listeners read the package-private
 * context, balls and ballSelector whenever an event fires. setBalls and setBallSelector must
 * therefore be called before any cell is focused or clicked.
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
import java.util.List;

/**
 * Grid adapter for red balls. Each cell is a TextView whose id is 10000 + position.
 */
public final class DoubleColorRedBallAdapter extends BaseAdapter {
    /**
     * The listeners cast this to HomeActivity.
     */
    Context context;
    /**
     * Replaced wholesale by setSelectedBalls and emptied in place by clear.
     */
    private List<Ball> selectedBalls = new ArrayList<Ball>();
    ArrayList<Ball> balls = new ArrayList<Ball>();
    /**
     * Null until setBallSelector is called, and the focus and click listeners use it unchecked.
     */
    BallFilter ballSelector;

    public DoubleColorRedBallAdapter(Context context) {
        this.context = context;
    }

    /**
     * Since setSelectedBalls stores the caller's list itself, this empties that same list.
     */
    public void clear() {
        selectedBalls.clear();
    }

    public void setBallSelector(BallFilter ballSelector) {
        this.ballSelector = ballSelector;
    }

    public void setBalls(ArrayList<Ball> items) {
        // The list is kept as is. The listeners index it by position, so it must match the grid.
        balls = items;
    }

    // 更新小红球
    public void setSelectedBalls(List<Ball> items) {
        // The lock is taken on the list being replaced, and the assignment then swaps the
        // reference.
        synchronized (selectedBalls) {
            selectedBalls = items;
        }
    }

    @Override
    public int getCount() {
        // The grid shows exactly one cell per entry in balls.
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
        // On reuse, the holder is read back from the recycled view's tag instead of inflating
        // again.
        DoubleColorRedBallViewHolder holder = null;
        if (convertView == null) {
            holder = new DoubleColorRedBallViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_textview, null);
            holder.label = (TextView) convertView.findViewById(R.id.ball_item);
            convertView.setTag(holder);
        } else {
            holder = (DoubleColorRedBallViewHolder) convertView.getTag();
        }
        TextView textView = holder.label;
        // Padding depends on position, not on the number. Positions 0–8 get a leading zero, e.g.
        // number 5 shows "05".
        if (position < 9) {
            textView.setText("0" + String.valueOf(balls.get(position).getNumber()));
        } else {
            textView.setText(String.valueOf(balls.get(position).getNumber()));
        }
        // The unselected look is reset on every bind, since a recycled cell may carry the selected
        // one.
        textView.setTextSize(ScreenAdapter.scaleTextSize(48f));// 设置字体大小
        // Width and height are both scaled by ScreenAdapter on every bind, so recycled cells pick
        // up the size too.
        ScreenAdapter.setViewSize(textView, 100, 101);
        textView.setFocusable(true);
        textView.setBackgroundResource(R.drawable.red_ball_selector);// 设置背景
        textView.setTextColor(context.getResources().getColor(R.color.red_ball));// 设置文字颜色
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(Typeface.DEFAULT);
        // Red cells use ids from 10000 and blue cells from 20000, so the two grids' ids do not
        // clash.
        textView.setId(position + 10000);

        // New listeners are made per bind so each one captures this cell's position.
        textView.setOnFocusChangeListener(new DoubleColorRedBallFocusListener(this, position));
        textView.setOnClickListener(new DoubleColorRedBallClickListener(this, position));
        // Needs no position, since it reads the cell's id.
        textView.setOnKeyListener(new DoubleColorRedBallKeyListener(this));
        // A cell is drawn as selected when a selected ball's number equals position + 1, e.g.
        // position 2 matches number 3. Null entries are skipped.
        for (int i = 0; i < selectedBalls.size(); i++) {
            if (selectedBalls == null) {
                return null;
            }
            // Each match applies the same filled look, so duplicates in selectedBalls have no
            // extra effect.
            if (selectedBalls.get(i) != null) {
                if (position + 1 == selectedBalls.get(i).getNumber()) {
                    textView.setBackgroundResource(R.drawable.red_ball);
                    textView.setTextColor(context.getResources().getColor(R.color.selected_ball));
                }
            }
        }
        // The returned view is the inflated or recycled row, not the label itself.
        return convertView;
    }
}

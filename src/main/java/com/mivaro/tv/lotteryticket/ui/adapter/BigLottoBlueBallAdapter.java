/*
 * Grid adapter for the blue balls of a lottery pick screen. getView builds each cell as a
 * focusable, screen-scaled TextView with id 40000 + position and attaches fresh focus, click and
 * key listeners. Those listeners read balls, context and ballSelector back from this adapter's
 * package-private fields. Cells whose number matches a ball in the selected list are drawn filled.
 * setBalls and setSelectedBalls replace lists by reference without calling notifyDataSetChanged,
 * so the caller must refresh the grid afterwards.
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

public final class BigLottoBlueBallAdapter extends BaseAdapter {

    /**
     * Must be the HomeActivity holding the blue grid, because the click and key listeners cast it
     * to HomeActivity.
     */
    Context context;
    /**
     * Picked balls. getView marks a cell picked when a ball's number equals position + 1, so balls
     * should hold numbers 1..n in order.
     */
    private ArrayList<Ball> selectedBalls = new ArrayList<Ball>();
    /**
     * getCount and getItem read this list, and the listeners index it by the position they
     * captured, so a shorter replacement list can leave them pointing past its end.
     */
    ArrayList<Ball> balls = new ArrayList<Ball>();

    /**
     * Must be set before any cell is focused or clicked, since the focus and click listeners call
     * it without a null check.
     */
    BallFilter ballSelector;
    
    public BigLottoBlueBallAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list, not a copy, so changes made through it show on the next bind.
     */
    public final ArrayList<Ball> getSelectedBalls() {
        return selectedBalls;
    }

    public final void setBallSelector(BallFilter ballSelector) {
        this.ballSelector = ballSelector;
    }
    /**
     * 设置选中彩球集合
     * @param balls 已选彩球集合
     */
    public void setSelectedBalls(ArrayList<Ball> balls) {
        // The caller's list is kept as given, not copied, so clearSelectedBalls later empties that
        // same list.
        synchronized (selectedBalls) {
            selectedBalls = balls;
        }
    }

    /**
     * 清除所有已选球
     */
    public void clearSelectedBalls() {
        // Clears in place, so any list obtained from getSelectedBalls() is emptied too.
        selectedBalls.clear();
    }

    /**
     * 设置彩球集合
     * @param balls 彩球集合
     */
    public void setBalls(ArrayList<Ball> balls) {
        this.balls = balls;
    }

    @Override
    public int getCount() {
        return balls.size();
    }

    @Override
    public Object getItem(int position) {
        return balls.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so item ids cannot tell cells apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BigLottoBlueBallViewHolder holder = null;

        if (convertView == null) {
        	// A view is inflated only when none is recycled. Otherwise the holder stored as its
        	// tag is reused, saving a findViewById per bind.
        	holder = new BigLottoBlueBallViewHolder(this);
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_textview, null);
            holder.ballText = (TextView) convertView.findViewById(R.id.ball_item);
            convertView.setTag(holder);
        } else {
            holder = (BigLottoBlueBallViewHolder) convertView.getTag();
        }

        TextView tv = holder.ballText;

        // The leading zero depends on position, not number. Position 0 holding 1 shows "01", and
        // position 9 holding 10 shows "10".
        if (position < 9) {
            String str = "0" + String.valueOf(balls.get(position).getNumber());
            tv.setText(str);
        } else {
            String str = String.valueOf(balls.get(position).getNumber());
            tv.setText(str);
        }
        // Cells are identified by id 40000 + position, for example 40008 for position 8, which
        // BigLottoBlueBallKeyListener depends on.
        tv.setId(40000 + position);
        // The default look is reapplied on every bind so a recycled cell that once showed a picked
        // ball is reset before the selected check below.
        tv.setBackgroundResource(R.drawable.blue_ball_selector);
        tv.setTextColor(context.getResources().getColor(R.color.blue_ball));
        tv.setGravity(Gravity.CENTER);
        tv.setTypeface(Typeface.DEFAULT);
        tv.setFocusable(true);
        // The size-48 text and the 100 by 101 view are scaled to the screen through ScreenAdapter.
        tv.setTextSize(ScreenAdapter.scaleTextSize(48.0F));
        ScreenAdapter.resizeView(tv, 100, 101);
        // Listeners are recreated on every bind so a recycled view captures its current position.
        tv.setOnFocusChangeListener(new BigLottoBlueBallFocusListener(this, position));

        tv.setOnClickListener(new BigLottoBlueBallClickListener(this, position));
        // The key listener gets no position and identifies the cell by its view id instead.
        tv.setOnKeyListener(new BigLottoBlueBallKeyListener(this));

        // Runs after the default look is applied and overrides it for picked balls. Null entries
        // are skipped.
        for (int i = 0, L = selectedBalls.size(); i < L; i++)
            if (selectedBalls.get(i) != null && position + 1 == selectedBalls.get(i).getNumber()){
            	// Several entries with the same number just apply this look again, so duplicates
            	// are harmless.
            	tv.setBackgroundResource(R.drawable.blue_ball);
            	tv.setTextColor(context.getResources().getColor(R.color.selected_ball));
            }
        return convertView;
    }
}

/*
 * Feeds a grid with one centred TextView per ball, showing the ball's number padded to two digits
 * and coloured by the ball's colour code. setBalls sorts the incoming list with the shared ball
 * comparator before storing it, so cells appear in that order. getBalls returns the stored list
 * itself and clearBalls empties it in place. getCount follows that list's size, so the grid shows
 * as many cells as there are balls.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.bean.Ball;
import com.mivaro.tv.lotteryticket.util.BallComparators;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;

import java.util.ArrayList;
import java.util.Collections;

public final class BallGridAdapter extends BaseAdapter {
    /**
     * One WRAP_CONTENT-by-WRAP_CONTENT params object is shared by every cell that getView returns.
     */
    AbsListView.LayoutParams layoutParams;
    private ArrayList<Ball> balls;
    private int maxSize;
    private Context context;

    public BallGridAdapter(Context context) {
        super();
        balls = new ArrayList<Ball>();
        maxSize = 100;
        layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT);
        this.context = context;
    }

    public final ArrayList<Ball> getBalls() {
        return balls;
    }

    /**
     * Collections.sort reorders the caller's list in place and the same reference is then kept, so
     * the caller and the adapter share one list; as with any BaseAdapter, the grid redraws only
     * after it is notified of the change.
     */
    public final synchronized void setBalls(ArrayList<Ball> balls) {
        Collections.sort(balls, BallComparators.ballComparator);
        this.balls = balls;
    }

    /**
     * Empties the very list handed to setBalls, so the caller's list is emptied too.
     */
    public final void clearBalls() {
        balls.clear();
    }

    @Override
    public final int getCount() {
        return balls.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView view;
        if (convertView == null) {
            view = new TextView(context);
        } else {
            // Recycled views are cast straight to TextView, which holds because this method only
            // ever builds TextViews.
            view = (TextView) convertView;
        }

        view.setLayoutParams(layoutParams);
        view.setGravity(Gravity.CENTER);
        if (balls.size() != 0) {
            int size = balls.size();
            int i;
            for (i = 0; i < size; ++i) {
                // Numbers up to 9 get a leading zero, so 7 shows as "07" while 12 shows as "12".
                if (balls.get(position).getNumber() <= 9) {
                    view.setText("0" + String.valueOf(balls.get(position).getNumber()));
                } else {
                    view.setText(String.valueOf(balls.get(position).getNumber()));
                }
                // Colour code 0 picks the red result colour and 1 the blue one; any other code
                // sets no colour, so a recycled cell keeps whatever colour it had before.
                if (i == position && balls.get(i).getBallColor() == 0) {
                    view.setTextColor(context.getResources().getColor(R.color.result_redball));
                } else {
                    if (i == position && balls.get(i).getBallColor() == 1) {
                        view.setTextColor(context.getResources().getColor(R.color.result_blueball));
                    }
                }
            }

            // The 48 design size goes through ScreenAdapter.scale, so text grows or shrinks with
            // the screen.
            view.setTextSize(ScreenAdapter.scale(48.0F));
        } else {
            view.setText("请选择彩票号码");
            view = null;
        }

        return view;
    }
}

/*
 * Grid adapter for the red balls, built like BigLottoBlueBallAdapter. getView makes each cell a
 * focusable, screen-scaled TextView with id 30000 + position and attaches new focus, click and key
 * listeners. Those listeners read balls, context and ballSelector from this adapter's
 * package-private fields. Cells whose number appears in the selected list are drawn filled.
 * setBalls and setSelectedBalls replace lists by reference and trigger no refresh, so the caller
 * must notify the grid after changing them.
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

public final class BigLottoRedBallAdapter extends BaseAdapter {

    /**
     * Must be the HomeActivity holding the red grid, because BigLottoRedBallClickListener casts it
     * to HomeActivity.
     */
    Context context;
    /**
     * getCount and getItem read this list, and the listeners index it by the position captured at
     * bind time.
     */
    ArrayList<Ball> balls = new ArrayList<Ball>();
    /**
     * Picked balls. A cell is marked picked when a ball's number equals position + 1, so balls
     * should hold numbers 1..n in order.
     */
    private List<Ball> selectedBalls = new ArrayList<Ball>();

    /**
     * Must be set before any cell is clicked, since BigLottoRedBallClickListener calls it without
     * a null check.
     */
    BallFilter ballSelector;
    
    public BigLottoRedBallAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list, not a copy, so clearing or editing it changes what the next bind
     * draws.
     */
    public final List<Ball> getSelectedBalls() {
        return selectedBalls;
    }

    public final void setBallSelector(BallFilter selector) {
        this.ballSelector = selector;
    }

    /**
     * 设置彩球集合
     * @param balls 彩球集合
     */
    public void setBalls(ArrayList<Ball> balls) {
        this.balls = balls;
    }

    /**
     * 设置选中彩球集合
     * @param balls 已选彩球集合
     */
    public void setSelectedBalls(List<Ball> balls) {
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
        // Every item reports id 0, so ids do not distinguish cells.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BigLottoRedBallViewHolder holder = null;
        // A view is inflated only when none is recycled. A recycled view brings its holder back
        // through its tag.
        if (convertView == null) {
        	holder = new BigLottoRedBallViewHolder(this);  
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_textview, null);
            
            holder.ballText = (TextView) convertView.findViewById(R.id.ball_item);
            convertView.setTag(holder);
        }else{
        	holder = (BigLottoRedBallViewHolder) convertView.getTag();
        }

        TextView tv = holder.ballText;
        
        // The leading zero depends on position. Position 0 holding 1 shows "01", and position 9
        // holding 10 shows "10".
        if(position < 9){
            String str = "0" +String.valueOf(balls.get(position).getNumber());
            tv.setText(str);
        }else {
            String str = String.valueOf(balls.get(position).getNumber());
            tv.setText(str);
        }

        tv.setTextSize(ScreenAdapter.scaleTextSize(48.0F));
        ScreenAdapter.resizeView(tv, 100, 101);
        tv.setFocusable(true);
        // The selector drawable and red text are reset on every bind, so a recycled cell that once
        // showed a picked ball starts plain before the selected check.
        tv.setBackgroundResource(R.drawable.red_ball_selector);
        tv.setTextColor(context.getResources().getColor(R.color.red_ball));
        tv.setGravity(Gravity.CENTER);
        tv.setTypeface(Typeface.DEFAULT);
        // Ids are 30000 + position. For example, position 26 gets 30026, which BigLottoRedBallKeyListener
        // checks for.
        tv.setId(30000 + position);
        // Listeners are recreated on every bind so a recycled view captures its current position.
        tv.setOnFocusChangeListener(new BigLottoRedBallFocusListener(this, position));
        tv.setOnClickListener(new BigLottoRedBallClickListener(this, position));
        
        // No position is passed to the key listener. It has to work from the cell's view id.
        tv.setOnKeyListener(new BigLottoRedBallKeyListener(this));
        
        // Runs after the default look and overrides it for picked balls, matching by number ==
        // position + 1.
        for(int i = 0; i < selectedBalls.size(); i++){
        	if(selectedBalls == null){
        		return null;
        	}
        	// Null entries are skipped. Several entries with the same number only repeat the
        	// filled look.
        	if(selectedBalls.get(i) != null&& position + 1 == selectedBalls.get(i).getNumber()){
        		tv.setBackgroundResource(R.drawable.red_ball);
        		tv.setTextColor(context.getResources().getColor(R.color.selected_ball));
        	}
        }
        return convertView;
    }
}

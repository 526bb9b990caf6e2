/*
 * Feeds a list or grid with the twelve chase counts 2 through 13. Each count is drawn as a
 * centered white TextView labelled 追N期. getView creates and styles a view only when no recycled
 * view is passed in, then sets the label on every call.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;

/**
 * 追期期数
 */
public final class ChaseIssueAdapter extends BaseAdapter {

    private Context context;
    /**
     * Positions map straight to indexes: position 0 shows 追2期 and position 11 shows 追13期.
     * getCount, getItem and getView all read this array, so its length sets the item count.
     */
    private int[] issueNumbers = {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
    /**
     * One LayoutParams instance is shared by every TextView this adapter creates.
     */
    AbsListView.LayoutParams itemLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT);

    public ChaseIssueAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live array, not a copy, so writing into it changes what later getView and
     * getItem calls return.
     */
    public int[] getIssueNumbers() {
        return issueNumbers;
    }

    @Override
    public int getCount() {
        return issueNumbers.length;
    }

    @Override
    public Object getItem(int position) {
        return issueNumbers[position];
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell items apart; use the position instead.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = null;
        if (convertView == null) {
            view = new TextView(context);
            view.setBackgroundResource(R.drawable.multi_betting_selector);
            view.setTextColor(Color.WHITE);
            view.setGravity(Gravity.CENTER);
            view.setLayoutParams(itemLayoutParams);

            view.setTextSize(ScreenAdapter.scaleTextSize(40.0F));
            ScreenAdapter.resizeView(view, 254, 254);
            convertView = view;
        } else {
            // The cast relies on each recycled view being a TextView created in the branch above.
            view = (TextView) convertView;
        }

        view.setText("追" + issueNumbers[position] + "期");

        return convertView;
    }

}

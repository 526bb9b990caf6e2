/*
 * Feeds a list or grid with the five bet multiples 2, 5, 10, 20 and 30. Each multiple is drawn as
 * a centered TextView labelled 投N倍. Styling happens once, when a view is created, and the label is
 * reset on every getView call.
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
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;

/**
 * 投注倍数
 */
public final class MultipleAdapter extends BaseAdapter {

    private Context context;
    /**
     * getItem(3) returns the boxed Integer 20 and getView(3) shows 投20倍.
     */
    private int[] multiples = {2, 5, 10, 20, 30};
    AbsListView.LayoutParams itemLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT);

    public MultipleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Hands back the backing array itself, so writes to it alter later labels and getItem results.
     */
    public int[] getMultiples() {
        return multiples;
    }

    @Override
    public int getCount() {
        return multiples.length;
    }

    @Override
    public Object getItem(int position) {
        return multiples[position];
    }

    @Override
    public long getItemId(int position) {
        // Each position reports id 0, so ids do not identify multiples.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = null;
        if (convertView == null) {
            view = new TextView(context);
            view.setLayoutParams(itemLayoutParams);
            view.setBackgroundResource(R.drawable.multi_betting_selector);
            view.setGravity(Gravity.CENTER);
            // The text size and the 254 by 254 dimensions go through ScreenAdapter rather than
            // being applied directly.
            view.setTextSize(ScreenAdapter.scaleTextSize(40.0F));
            ScreenAdapter.resizeView(view, 254, 254);
            convertView = view;
        } else {
            view = (TextView) convertView;
        }
        // Runs for new and recycled views alike, so a reused view never keeps another position's
        // label.
        view.setText("投" + multiples[position] + "倍");
        return convertView;
    }

}

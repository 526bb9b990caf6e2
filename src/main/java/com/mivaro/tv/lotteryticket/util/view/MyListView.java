/*
 * A ListView that always measures its height as AT_MOST a very large size, so it reports the full
 * height of its rows.
 */
package com.mivaro.tv.lotteryticket.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class MyListView extends ListView {
    public MyListView(Context context, AttributeSet attrs) {
	super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	// MeasureSpec keeps the mode in the top two bits, so the size is shifted right by two to fit
	// in the remaining 30 bits.
	int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
	super.onMeasure(widthMeasureSpec, expandSpec);
    }
}

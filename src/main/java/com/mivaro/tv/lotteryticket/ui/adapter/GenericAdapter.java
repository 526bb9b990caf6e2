/*
 * Base for list adapters that keep their data in one ArrayList. Subclasses supply getView and read
 * rows through getItem, clear and addItems change the contents, and the count and empty checks
 * follow the list's size. Two static helpers route margins and text sizes through ScreenAdapter.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.util.ScreenAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class GenericAdapter<T> extends BaseAdapter {

    protected final List<T> items = new ArrayList<T>();

    public static void setMargins(final View view, final int left, final int right) {
        // Top and bottom are passed as Integer.MIN_VALUE; only left and right come from the
        // caller.
        ScreenAdapter.setMargins(view, left, Integer.MIN_VALUE, right, Integer.MIN_VALUE);
    }

    protected static void setScaledTextSize(final TextView view, final float size) {
        final float s = ScreenAdapter.scaleTextSize(size);
        view.setTextSize(s);
    }

    /**
     * Removes all items.
     */
    public void clear() {
        if (null != items) {
            items.clear();
        }
    }

    /**
     * Adds the specified items to the adapter.
     * 
     * @param items
     *            The items to add.
     * @return Returns {@code true} if the item list changed.
     */
    public boolean addItems(List<? extends T> items) {
        // Appends in order after any existing items; an empty list returns false and a null list
        // throws NullPointerException.
        return this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it shifts when items are removed or reordered.
        return position;
    }

    @Override
    public boolean isEmpty() {
        return null == items ? true : items.isEmpty();
    }
}

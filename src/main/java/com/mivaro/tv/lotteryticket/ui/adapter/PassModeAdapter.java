/*
 * Backs a popup list of pass-mode choices. Each row is labelled with its position plus two and a
 * fixed suffix. Which rows are chosen is tracked in a SparseBooleanArray keyed by row position.
 * getView inflates or reuses a row, sizes it, picks the ring drawable from that selection, and
 * attaches fresh focus, click and key listeners that read and flip the same array. setCount
 * decides how many rows exist. setListener must be called before BACK is pressed while something
 * is selected, because the key listener then calls that callback directly.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.ui.view.DismissCallback;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;

import java.util.ArrayList;
import java.util.List;

public final class PassModeAdapter extends BaseAdapter {
    DismissCallback listener;
    Context context;
    /**
     * Shared with all three row listeners; keys are row positions and a missing key reads as
     * false.
     */
    SparseBooleanArray selection;
    private int count = 0;
    private LayoutInflater inflater;

    public PassModeAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        selection = new SparseBooleanArray();

    }

    /**
     * Resets only positions below count; entries at or above count keep their values.
     */
    public final void clearSelection() {
        int i;
        for (i = 0; i < count; i++) {
            selection.put(i, false);
        }
    }

    /**
     * False is written only where get already returns false, so existing true entries survive
     * while absent keys become explicit false entries. For example, count 3 with {1: true} gives
     * {0: false, 1: true, 2: false}, which is the contiguous key layout getSelectedPositions
     * walks.
     */
    public final void setCount(int count) {
        this.count = count;
        int i;
        for (i = 0; i < this.count; i++) {
            if (!selection.get(i)) {
                selection.put(i, false);
            }
        }
    }

    public final void setListener(DismissCallback listener) {
        this.listener = listener;
    }

    /**
     * Marks position 0 chosen whatever count is; nothing else is cleared.
     */
    public final void selectFirst() {
        selection.put(0, true);
    }

    public final void toggleSelection(int position) {
        if (selection.get(position)) {
            selection.put(position, false);
        } else {
            selection.put(position, true);
        }
    }

    /**
     * Walks keys 0 to selection.size() - 1 and looks each one up, so it expects the keys to run
     * unbroken from 0 as setCount lays them out. For example, {0: false, 1: true, 2: false} gives
     * [1].
     */
    public final List<Integer> getSelectedPositions() {
        List<Integer> selected = new ArrayList<Integer>();
        int size = selection.size();
        int i;
        for (i = 0; i < size; ++i) {
            if (selection.get(i)) {
                selected.add(i);
            }
        }

        return selected;
    }

    @Override
    public final int getCount() {
        return count;
    }

    @Override
    public final Object getItem(int position) {
        // Position 0 is labelled "2" followed by the fixed suffix, and position 3 is labelled "5"
        // followed by it.
        return String.valueOf(position + 2) + "串1";
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PassModeViewHolder holder;
        // A new row inflates item_passmode without a parent, finds its two views once and stores
        // the holder as the tag; reused rows read the holder back.
        if (convertView == null) {
            holder = new PassModeViewHolder(this);
            convertView = inflater.inflate(R.layout.item_passmode, null);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.passmode_layout);
            holder.text = (TextView) convertView.findViewById(R.id.passmode_text);
            convertView.setTag(holder);
        } else {
            holder = (PassModeViewHolder) convertView.getTag();
        }
        // The sizes are design units that ScreenAdapter converts for the current screen: 300 by
        // 300 for the layout and 254 by 254 for the text.
        ScreenAdapter.setSize(holder.layout, 300, 300);
        ScreenAdapter.setSize(holder.text, 254, 254);
        holder.layout.setGravity(Gravity.CENTER);
        holder.text.setText((String) getItem(position));
        holder.text.setTextSize(ScreenAdapter.scale(40.0F));
        holder.text.setGravity(Gravity.CENTER);
        holder.text
                .setBackgroundResource(R.drawable.passmode_selector);
        // The ring drawable reflects the stored selection, so a recycled row shows the state of
        // its new position.
        if (selection.get(position)) {
            holder.text.setBackgroundResource(R.drawable.betting_circle_bg);
        } else {
            holder.text.setBackgroundResource(R.drawable.betting_circle);
        }
        holder.layout.setFocusable(true);

        // New listeners are made on every bind, so each one captures the position and holder this
        // row now shows.
        holder.layout.setOnFocusChangeListener(new PassModeFocusListener(this, holder, position));
        holder.layout.setClickable(true);
        holder.layout.setOnClickListener(new PassModeClickListener(this, holder, position));
        holder.layout.setOnKeyListener(new PassModeKeyListener(this));
        return convertView;
    }

}

/*
 * Shows a list of menu items as rows built from the item_user_history layout, each with one label
 * set to the item's text. The adapter keeps the caller's list itself rather than a copy, so its
 * count and rows follow that list. Views are recycled through a MenuViewHolder tag, and the scaled
 * text size and padding are applied only when a row is first inflated.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.model.MenuItem;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;

import java.util.List;

public final class MenuAdapter extends BaseAdapter {
    private Context context;
    private List<MenuItem> items;
    private int itemLayoutId;

    public MenuAdapter(Context context, List<MenuItem> items) {
        super();
        this.context = context;
        this.items = items;
        itemLayoutId = R.layout.item_user_history;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuViewHolder holder = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(itemLayoutId, null);
            holder = new MenuViewHolder();
            holder.label = (TextView) convertView.findViewById(R.id.pop_item);
            holder.label.setTextSize(ScreenAdapter.scaleTextSize(40f));
            // Set only at inflation, so recycled rows keep this padding: 20 at top and bottom,
            // none at the sides.
            ScreenAdapter.setPadding(convertView, 0, 20, 0, 20);
            convertView.setTag(holder);
        } else {
            holder = (MenuViewHolder) convertView.getTag();
        }
        MenuItem item = items.get(position);
        holder.label.setText(item.getText());
        return convertView;
    }
}

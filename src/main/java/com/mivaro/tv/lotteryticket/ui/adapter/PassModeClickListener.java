/*
 * Flips the clicked row's entry in the adapter's shared selection and shows the new state on the
 * row's layout: the selected background when it becomes chosen, the focus background when it is
 * cleared. The text's ring background is removed first, so only the layout highlight shows.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.view.View;

import com.mivaro.tv.lotteryticket.R;

final class PassModeClickListener implements View.OnClickListener {
    final PassModeAdapter adapter;
    private final PassModeViewHolder holder;
    private final int position;

    PassModeClickListener(PassModeAdapter adapter, PassModeViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        holder.text.setBackgroundResource(0);
        if (adapter.selection.get(position)) {
            adapter.selection.put(position, false);
            holder.layout.setBackgroundResource(R.drawable.bg_popup_focus);
        } else {
            adapter.selection.put(position, true);
            holder.layout.setBackgroundResource(R.drawable.bg_popup_selected);
        }
    }
}

/*
 * Keeps a pass-mode row's look in step with focus and selection. On gaining focus, the text ring
 * is removed and the layout takes the selected or the focus background. On losing focus, the
 * layout background is cleared and the text gets back the ring drawable that matches the
 * selection. The selection is read live at each change, so a toggle made while focused shows at
 * the next focus change.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.view.View;

import com.mivaro.tv.lotteryticket.R;

final class PassModeFocusListener implements View.OnFocusChangeListener {
    final PassModeAdapter adapter;
    private final PassModeViewHolder holder;
    private final int position;

    PassModeFocusListener(PassModeAdapter adapter, PassModeViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            holder.text.setBackgroundResource(0);
            if (adapter.selection.get(position)) {
                holder.layout.setBackgroundResource(R.drawable.bg_popup_selected);
                holder.text.setBackgroundResource(0);
            } else {
                holder.layout.setBackgroundResource(R.drawable.bg_popup_focus);
            }
        } else {
            holder.layout.setBackgroundResource(0);
            if (adapter.selection.get(position)) {
                holder.text.setBackgroundResource(R.drawable.betting_circle_bg);
            } else {
                holder.text.setBackgroundResource(R.drawable.betting_circle);
            }
        }
    }
}

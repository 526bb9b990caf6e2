/*
 * Each tap on a pass-mode item toggles that position's selection in the adapter and redraws the
 * grid; the popup stays open so several modes can be chosen.
 */
package com.mivaro.tv.lotteryticket.ui.view;

import android.view.View;
import android.widget.AdapterView;

final class PassModeItemClickListener implements AdapterView.OnItemClickListener {
    final PassModePopup owner;

    PassModeItemClickListener(PassModePopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.adapter.toggleSelection(position);
        owner.adapter.notifyDataSetChanged();
    }
}

/*
 * Handles a tap in the multiple grid by closing the popup and storing the position so the next
 * show restores it. The callback receives the adapter's multiple at that position, not the
 * position itself.
 */
package com.mivaro.tv.lotteryticket.ui.view;

import android.view.View;
import android.widget.AdapterView;

final class MultiBettingItemClickListener implements AdapterView.OnItemClickListener {
    final MultiBettingPopup owner;

    MultiBettingItemClickListener(MultiBettingPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (owner.popupWindow != null) {
            owner.popupWindow.dismiss();
        }

        owner.selectedIndex = position;

        owner.callback.onItemChosen(owner.adapter.getMultiples()[position]);
    }

}

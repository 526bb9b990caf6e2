package com.mivaro.tv.lotteryticket.ui.view;

import android.view.View;
import android.widget.AdapterView;

final class PickerItemClickListener implements AdapterView.OnItemClickListener {
    final AdditionalBettingPopup picker;

    PickerItemClickListener(AdditionalBettingPopup picker) {
        this.picker = picker;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (picker.popupWindow != null) {
            picker.popupWindow.dismiss();
        }

        // The listener gets the issue count at this position, not the position itself, so the array
        // must cover every grid item.
        picker.selectedPosition = position;

        picker.listener.onIndexSelected(picker.adapter.getIssueNumbers()[position]);
    }
}

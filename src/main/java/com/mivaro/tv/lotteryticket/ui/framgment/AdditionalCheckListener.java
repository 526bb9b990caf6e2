/*
 * Keeps the additional-bet check box in step with the price: every toggle re-prices the selection
 * through checkPayable, and a total over the limit clears the box again.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.widget.CompoundButton;

final class AdditionalCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BigLottoFragment fragment;

    AdditionalCheckListener(BigLottoFragment bigLottoFragment) {
        fragment = bigLottoFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        if (!fragment.checkPayable()) {
            fragment.additionalCheckBox.setChecked(false);
        }

        if (flag) {
            fragment.checkPayable();
        }
    }
}

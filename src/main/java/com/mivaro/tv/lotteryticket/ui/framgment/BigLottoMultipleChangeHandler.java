/*
 * Takes a multiple chosen in the big lotto multiple popup and keeps it only if the fragment's
 * checkPayable accepts it. Otherwise it restores both the old multiple and the popup's selection.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import com.mivaro.tv.lotteryticket.ui.view.MultiBettingCallback;

final class BigLottoMultipleChangeHandler implements MultiBettingCallback {
    final BigLottoFragment fragment;

    BigLottoMultipleChangeHandler(BigLottoFragment bigLottoFragment) {
        fragment = bigLottoFragment;
    }

    /**
     * The new multiple is applied first and then priced. If the cost goes over the limit, the old
     * value and popup selection come back and the button text stays unchanged. Focus moves to the
     * pay button either way.
     */
    @Override
    public final void onItemChosen(int nSelection) {
        // Saved before the new value is written, so a rejected choice puts back exactly the old
        // multiple.
        int previous = fragment.multiple;
        fragment.multiple = nSelection;
        fragment.paymentButton.requestFocus();
        if (!fragment.checkPayable()) {
            fragment.multiple = previous;
            fragment.multiPopup.resetSelection();
        } else {
            // For example, a choice of 3 sets the text to 3倍.
            fragment.multiButton.setText((new StringBuilder(String.valueOf(fragment.multiple))).append("倍").toString());
        }
    }
}

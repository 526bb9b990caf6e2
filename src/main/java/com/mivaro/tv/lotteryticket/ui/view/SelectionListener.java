package com.mivaro.tv.lotteryticket.ui.view;

public interface SelectionListener {

    /**
     * selectedOdd is a multiple value from the adapter, not a list index.
     */
    void onIndexSelected(int selectedOdd);
}

package com.mivaro.tv.lotteryticket.ui.view;

public interface SelectionListener {

    /**
     * issueCount is an issue count from the adapter, not a list index.
     */
    void onIndexSelected(int issueCount);
}

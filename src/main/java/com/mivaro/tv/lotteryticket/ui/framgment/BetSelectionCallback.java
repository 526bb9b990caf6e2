/*
 * Callback contract a betting view uses to tell its host about a chosen child item, multiple and
 * additional changes, clearing and resetting.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import com.mivaro.tv.lotteryticket.model.SportsLotteryChildInfo;

public interface BetSelectionCallback {
    public abstract void onAdditionalChanged(int i);

    public abstract boolean onChildSelected(SportsLotteryChildInfo childInfo, int i, int j);

    public abstract void onClear();

    public abstract void onMultipleChanged(int i);

    public abstract void onReset();
}

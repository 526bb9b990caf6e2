/*
 * Reports the multiple a user picked in the multiple-betting popup.
 */
package com.mivaro.tv.lotteryticket.ui.view;

/**
 * Description: 多倍投注弹窗回调
 */
public interface MultiBettingCallback {

    void onItemChosen(int chosenMultiple);
}

package com.mivaro.tv.lotteryticket.ui.view;

/**
 * 倍数选择回调，即MultiBettingCallback
 */
public interface ItemChosenListener extends MultiBettingCallback {
}

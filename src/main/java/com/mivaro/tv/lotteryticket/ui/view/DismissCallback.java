/*
 * Lets an adapter ask the popup that owns it to close.
 */
package com.mivaro.tv.lotteryticket.ui.view;

/**
 * Description: 适配器操作数据的回调
 */
public interface DismissCallback {

    void onDismissRequested();
}

package com.mivaro.tv.lotteryticket.ui.framgment;

/**
 * Lottery order type
 * 
 */
public enum MyLotteryFragment$LotteryType {

    /**
     * 自購訂單
     */
    Purchase_Order, 

    /**
     * 追期訂單
     */
    Chase_Order
}

package com.mivaro.tv.lotteryticket.ui.view;

/**
 * 追号期数选择回调，即SelectionListener
 */
public interface IndexSelectedListener extends SelectionListener {
}

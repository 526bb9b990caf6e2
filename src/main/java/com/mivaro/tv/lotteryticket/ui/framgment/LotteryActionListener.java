/*
 * Events an order list sends its host: clearing a list, picking an order or lottery, and asking
 * for more rows.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

public abstract interface LotteryActionListener
{

  public abstract void onChaseClear();

  public abstract void onItemSelected(int index, String lotteryCode,
      String orderQuery);

  public abstract void onLotteryChosen(String lotteryCode, String orderQuery);

  public abstract void onPurchaseClear();

  public abstract void onRefreshRequested();
}

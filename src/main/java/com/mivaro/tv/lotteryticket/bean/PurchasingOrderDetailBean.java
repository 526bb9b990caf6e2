package com.mivaro.tv.lotteryticket.bean;

//购买单明细
public class PurchasingOrderDetailBean 
{
}

package com.mivaro.tv.lotteryticket.bean;

//追号单明细bean
public class ChaseNoOrderDetailBean 
{
}

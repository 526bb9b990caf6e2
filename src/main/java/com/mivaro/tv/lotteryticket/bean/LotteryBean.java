/*
 * Base ticket or batch record shared by the per-game beans: ids, type strings, counts, price,
 * dates and state text, plus the ball number strings of a pending batch.
 * LotteryPayment.computePayment multiplies lotteryNum, amount and price from it.
 */
package com.mivaro.tv.lotteryticket.bean;

import java.util.Arrays;

/**
 * 彩票消息对象.
 */
public class LotteryBean {
	
	private int id;
	private String name;                   // 彩票类型（内部使用）
	private String type;               // 彩种.
	/**
	 * Bet count for this plan; one of the three factors in computePayment.
	 */
	private int amount;               // 已选择该方案该彩种注数.
	private int lotteryNum;            // 投注批次数.
	/**
	 * Starts at 2 per bet, so computePayment works without a setPrice call; 3 batches of 2 bets
	 * give 3 * 2 * 2 = 12.
	 */
	private int price = 2;        // 默认为2元.
	private String prize;    //  预计奖金.
	private String date;             // 开奖日期.
	private String paytime;                // 购买时间.
	private String pid;               // 批次单id,唯一标识一个投注方案.
	private String currentState;       // 当前状态
	/**
	 * Null until set; the getter and setter pass the array reference through without copying.
	 */
	private String[] lotteryBallNumbers; // 方案即将支付中，添加完成的彩票批次单
	public int getAmount() {
		return amount;
	}
	public String getCurrentState() {
		return currentState;
	}
	public String getDate() {
		return date;
	}
	public int getId() {
		return id;
	}
	public String[] getLotteryBallNumbers() {
		return lotteryBallNumbers;
	}
	public int getLotteryNum() {
		return lotteryNum;
	}
	public String getName() {
		return name;
	}
	public String getPaytime() {
		return paytime;
	}
	public String getPid() {
		return pid;
	}
	public int getPrice() {
		return price;
	}
	public String getPrize() {
		return prize;
	}
	public String getType() {
		return type;
	}
	public void setAmount(int amount) {
		this.amount = amount;
	}
	public void setCurrentState(String currentState) {
		this.currentState = currentState;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setLotteryBallNumbers(String[] lotteryBallNumbers) {
		this.lotteryBallNumbers = lotteryBallNumbers;
	}
	public void setLotteryNum(int lotteryNum) {
		this.lotteryNum = lotteryNum;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPaytime(String paytime) {
		this.paytime = paytime;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public void setPrice(int price) {
		this.price = price;
	}
	public void setPrize(String prize) {
		this.prize = prize;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	@Override
	public String toString() {
		// Leaves out prize, paytime and currentState; a null ball array prints as null through
		// Arrays.toString.
		return "LotteryBean [id=" + id + ", name=" + name + ", type=" + type
				+ ", amount=" + amount + ", lotteryNum=" + lotteryNum
				+ ", price=" + price + ", date=" + date + ", pid=" + pid
				+ ", lotteryBallNumbers="
				+ Arrays.toString(lotteryBallNumbers) + "]";
	}
	
}

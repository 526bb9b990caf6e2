/*
 * Plain holder for one row of the purchase-order list. Every field is a String with a matching
 * getter and setter and no validation, so an unset field reads as null.
 */
package com.mivaro.tv.lotteryticket.bean;

//订单列表单条数据
public class PurchasingOrderBean 
{
	/**
	 * The money-related fields amoney, money, pay and rmoney, and also award, are kept as text
	 * exactly as set. Nothing here converts, checks or totals them, so callers must parse them.
	 */
	private String amoney;
	private String award;
	private String buydate;
	private String cancel;
	private String pid;			//订单编号
	private String gid;			//彩种编号
	private String isReturn;
	private String istate;
	private String money;
	private String pay;
	private String rmoney;


	/**
	 * Declared apart from the other fields but accessed the same way, through getIcast and
	 * setIcast.
	 */
	private String icast;
	
	public String getAmoney() {
		return amoney;
	}
	public String getAward() {
		return award;
	}
	public String getBuydate() {
		return buydate;
	}
	public String getCancel() {
		return cancel;
	}
	public String getGid() {
		return gid;
	}
	public String getIcast() {
		return icast;
	}
	public String getIsReturn() {
		return isReturn;
	}
	public String getIstate() {
		return istate;
	}
	public String getMoney() {
		return money;
	}
	public String getPay() {
		return pay;
	}
	public String getPid() {
		return pid;
	}
	public String getRmoney() {
		return rmoney;
	}
	public void setAmoney(String amoney) {
		this.amoney = amoney;
	}
	public void setAward(String award) {
		this.award = award;
	}
	public void setBuydate(String buydate) {
		this.buydate = buydate;
	}
	public void setCancel(String cancel) {
		this.cancel = cancel;
	}
	public void setGid(String gid) {
		this.gid = gid;
	}
	public void setIcast(String icast) {
		this.icast = icast;
	}
	public void setIsReturn(String isReturn) {
		this.isReturn = isReturn;
	}
	public void setIstate(String istate) {
		this.istate = istate;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public void setPay(String pay) {
		this.pay = pay;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public void setRmoney(String rmoney) {
		this.rmoney = rmoney;
	}
	
}

/*
 * Plain holder for one chase-number order, with one getter and one setter per field and no logic
 * linking them. Every value except reason is kept as a String, so callers parse amounts, counts
 * and times themselves.
 */
package com.mivaro.tv.lotteryticket.bean;

//追号单bean
public class ChaseNoOrderBean 
{
	 /**
	  * Fixed at 1; exposed through the static getSerialversionuid at the end of the class.
	  */
	 private static final long serialVersionUID = 1L;
	 private String bonusMoney ;  //已中奖金额
	 private String casts;     //总期数
	 private String failureNums;     //未中期数
	 private String finish;     //购买状态
	 private String orderTime;     //订单时间
	 private String orderType;     //连续未中止/未完成
	 private String pay;     //已付款金额
	 /**
	  * The only numeric field, so it reads 0 before setReason runs, while the String fields read
	  * null until set.
	  */
	 private int reason;     //是否保底
	 private String successNums;     //已追期数
	 private String tmoney;     //总金额
	 private String zhflag;     //保底金额
	 private String gId;     //彩种iD
	 private String gName;     //彩种名称
	 private String pNums;     //订单编号
	 
	public String getBonusMoney() {
		return bonusMoney;
	}
	public String getCasts() {
		return casts;
	}
	public String getFailureNums() {
		return failureNums;
	}
	public String getFinish() {
		return finish;
	}
	public String getOrderTime() {
		return orderTime;
	}
	public String getOrderType() {
		return orderType;
	}
	public String getPay() {
		return pay;
	}
	/**
	 * Returns the stored int unchanged; nothing here limits it to particular values.
	 */
	public int getReason() {
		return reason;
	}
	public String getSuccessNums() {
		return successNums;
	}
	public String getTmoney() {
		return tmoney;
	}
	public String getZhflag() {
		return zhflag;
	}
	/**
	 * These accessor names keep the field's leading lowercase g or p right after get/set, as in
	 * getgId and setpNums, so callers must use exactly these spellings.
	 */
	public String getgId() {
		return gId;
	}
	public String getgName() {
		return gName;
	}
	public String getpNums() {
		return pNums;
	}
	/**
	 * Setters store their argument as given, with no trimming, parsing or null check, so an empty
	 * or malformed amount string is kept as it is.
	 */
	public void setBonusMoney(String bonusMoney) {
		this.bonusMoney = bonusMoney;
	}
	public void setCasts(String casts) {
		this.casts = casts;
	}
	public void setFailureNums(String failureNums) {
		this.failureNums = failureNums;
	}
	public void setFinish(String finish) {
		this.finish = finish;
	}
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
	public void setPay(String pay) {
		this.pay = pay;
	}
	public void setReason(int reason) {
		this.reason = reason;
	}
	public void setSuccessNums(String successNums) {
		this.successNums = successNums;
	}
	public void setTmoney(String tmoney) {
		this.tmoney = tmoney;
	}
	public void setZhflag(String zhflag) {
		this.zhflag = zhflag;
	}
	public void setgId(String gId) {
		this.gId = gId;
	}
	public void setgName(String gName) {
		this.gName = gName;
	}
	public void setpNums(String pNums) {
		this.pNums = pNums;
	}
	
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}

/*
 * Pairs one match row with its date-group header so that a single list item can carry both. It
 * only holds the two references.
 */
package com.mivaro.tv.lotteryticket.model;

/**
 * 足蓝竞彩列表项
 */
public class SportsLotteryItemInfo {
	private SportsLotteryChildInfo childInfo;
	private SportsLotteryGroupInfo groupInfo;
	public SportsLotteryChildInfo getChildInfo() {
		return childInfo;
	}
	public SportsLotteryGroupInfo getGroupInfo() {
		return groupInfo;
	}
	public void setChildInfo(SportsLotteryChildInfo childInfo) {
		this.childInfo = childInfo;
	}
	public void setGroupInfo(SportsLotteryGroupInfo groupInfo) {
		this.groupInfo = groupInfo;
	}

}

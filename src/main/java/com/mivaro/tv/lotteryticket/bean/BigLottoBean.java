/*
 * Big lotto ticket data on top of LotteryBean: the picked front and back numbers as plain Integers
 * plus an extra flag, with the selection rules kept as constants.
 */
package com.mivaro.tv.lotteryticket.bean;

import java.util.ArrayList;

/**
 * 大乐透对象（前区12选5，后区16选2）.
 */
public class BigLottoBean extends LotteryBean{

	public static final int REDBALL_SELECTED_MAX = 12;      // 前区12个号码可选
	public static final int BLUEBALL_SELECTED_MAX = 16;      // 后区16个号码可选
	/**
	 * RandomBallTask draws exactly this many reds, and MIN_TWO_BLUE_BALL blues, in each big lotto
	 * round.
	 */
	public static final int MIN_FIVE_RED_BALL = 5;            // 至少选择5个红球
	public static final int MIN_TWO_BLUE_BALL = 2;           // 至少选择2个蓝球

	/**
	 * The setters store the caller's list itself, so later changes to that list show here.
	 */
	private ArrayList<Integer> redBalls = new ArrayList<Integer>();    //  彩球号码
	private ArrayList<Integer> blueBalls = new ArrayList<Integer>();    //  彩球号码
	private boolean isExtra = false;

	public ArrayList<Integer> getBlueBalls() {
		return blueBalls;
	}

	public ArrayList<Integer> getRedBalls() {
		return redBalls;
	}

	public boolean isExtra() {
		return isExtra;
	}

	public void setBlueBalls(ArrayList<Integer> blueBalls) {
		this.blueBalls = blueBalls;
	}

	public void setExtra(boolean isExtra) {
		this.isExtra = isExtra;
	}

	public void setRedBalls(ArrayList<Integer> redBalls) {
		this.redBalls = redBalls;
	}
	
	@Override
	public String toString() {
		return "BigLottoBean [redBalls=" + redBalls + ", blueBalls="
				+ blueBalls + ", isExtra=" + isExtra + "]";
	}

	
}

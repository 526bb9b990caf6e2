/*
 * Double color ball ticket data on top of LotteryBean: the chosen balls plus separate red and blue
 * counts, with the selection limits kept as constants.
 */
package com.mivaro.tv.lotteryticket.bean;

import java.util.ArrayList;

/**
 * 双色球彩票对象.
 */
public class DoubleChromosphereBean extends LotteryBean {
	
	public static final int REDBALL_SELECTED_MAX = 12;      // 前区12个号码可选
	public static final int BLUEBALL_SELECTED_MAX = 16;      // 后区16个号码可选
	/**
	 * RandomBallTask uses this value and MIN_ONE_BLUE_BALL as the per-round draw size for double
	 * color ball.
	 */
	public static final int MIN_SIX_RED_BALL = 6;            // 至少选择6个红球
	public static final int MIN_ONE_BLUE_BALL = 1;           // 至少选择1个蓝球
	/**
	 * Public and set independently; nothing in this class derives these counts from allBalls, so
	 * callers must keep them in step.
	 */
	public int redballs;                                     // 用户已选择的红色彩球个数（初始化为0）
	public int blueballs;                                    // 用户已选择的蓝色彩球个数（初始化为0）
	private ArrayList<Ball> allBalls = new ArrayList<Ball>();    //  用户所选择的彩球号码

	public ArrayList<Ball> getAllBalls() {
		return allBalls;
	}

	public int getBlueballs() {
		return blueballs;
	}

	public int getRedballs() {
		return redballs;
	}

	public void setAllBalls(ArrayList<Ball> allBalls) {
		this.allBalls = allBalls;
	}

	public void setBlueballs(int blueballs) {
		this.blueballs = blueballs;
	}

	public void setRedballs(int redballs) {
		this.redballs = redballs;
	}

	@Override
	public String toString() {
		return "DoubleChromosphereBean [allBalls=" + allBalls + "]";
	}

	
	
	
}

/*
 * Plain value holder for one lottery ball: a number plus an int color code, which other classes
 * compare and sort by.
 */
package com.mivaro.tv.lotteryticket.bean;

/**
 * 彩球信息.
 */
public class Ball {

	/**
	 * Red is 0 and blue is 1, so BallNumberComparator orders red balls before blue ones.
	 */
	public static final int REDBALL = 0;     // 红色彩球
	public static final int BLUEBALL = 1;    // 蓝色彩球
	
	private int number;       // 彩球号码
	private int ballColor;    // 彩球颜色
	
	/**
	 * Leaves number 0 and color 0, which reads as REDBALL until the setters run.
	 */
	public Ball() {}
	
	public Ball(int number, int ballColor) {
		this.number = number;
		this.ballColor = ballColor;
	}

	public int getBallColor() {
		return ballColor;
	}

	public int getNumber() {
		return number;
	}

	public void setBallColor(int ballColor) {
		this.ballColor = ballColor;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	@Override
	public String toString() {
		return "Ball [number=" + number + ", ballColor=" + ballColor + "]";
	}

	/**
	 * 彩球颜色.
	 */
	public enum ball {
		REDBALL,    // 红球
		BLUEBALL    // 蓝色球
	}

}

/*
 * Immutable pairing of a ball number with an int colour code. The no-arg constructor leaves both
 * at zero, and the nested enum names the two colour kinds.
 */
package com.mivaro.tv.lotteryticket;

/**
 * 小球数据结构
 */
public final class Ball {
	private int number;
	private int ballColor;
	
	public Ball(){
		
	}
	
	public Ball(int number,int ballColor){
		this.number = number;
		this.ballColor = ballColor;
	}

	public final int getNumber() {
		return number;
	}

	public final int getBallColor() {
		return ballColor;
	}

	@Override
	public final String toString() {
		return "Ball [number=" + number + ", ballColor=" + ballColor + "]";
	}
	
	//小球颜色类型
	public enum ball {
		REDBALL, BLUEBALL
	}
}

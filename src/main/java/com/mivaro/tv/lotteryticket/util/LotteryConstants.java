/*
 * Holds fixed lottery type codes: four groups of four, a full list and a default. The group arrays
 * and defaultCode are non-final and can be reassigned; allCodes is final, but its elements can
 * still be changed.
 */
package com.mivaro.tv.lotteryticket.util;

/**
 * 
 * 彩种常量值
 * 
 */
public final class LotteryConstants {

	public static int[] series20000Codes = new int[] {20000, 20004, 20008, 20012};
	public static int[] series10000Codes = new int[] {10008, 10017, 10026, 10032};
	public static int[] series40000Codes = new int[] {40000, 40004, 40008, 40012};
	public static int[] series30000Codes = new int[] {30008, 30017, 30026, 30034};
	
	// 所有彩种code
	public static final int[] allCodes = new int[] {10000, 10001, 10002, 10003, 10004, 10005,
		10006, 10007, 10008, 20000, 20001, 20002, 20003};
	// 默认彩种的code
	public static int defaultCode = 10000;
}

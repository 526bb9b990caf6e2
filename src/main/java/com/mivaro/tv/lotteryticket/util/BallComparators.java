/*
 * Exposes one shared comparator instance for sorting Ball lists by color, then number.
 */
package com.mivaro.tv.lotteryticket.util;

import com.mivaro.tv.lotteryticket.bean.Ball;

import java.util.Comparator;

/**
 * 号码球比较
 * 
 */
public final class BallComparators {

	public static Comparator<Ball> ballComparator = new BallComparator();
}

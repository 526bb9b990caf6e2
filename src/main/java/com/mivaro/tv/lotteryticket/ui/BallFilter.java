package com.mivaro.tv.lotteryticket.ui;

import com.mivaro.tv.lotteryticket.bean.Ball;

/**
 * 号码球的筛选判断
 * 
 */
public interface BallFilter {

	/**
	 * Checks if is selectable.
	 *
	 * @param ball
	 *            the ball
	 * @return true, if is selectable
	 */
	boolean isSelectable(Ball ball);

	/**
	 * Checks if is excluded.
	 *
	 * @param ball
	 *            the ball
	 * @return true, if is excluded
	 */
	boolean isExcluded(Ball ball);
}

/*
 * Sorts Ball objects by ball color value and then by number within a color, both ascending; both
 * arguments must be Ball or the cast throws.
 */
package com.mivaro.tv.lotteryticket.util;

import com.mivaro.tv.lotteryticket.bean.Ball;

import java.util.Comparator;

final class BallComparator implements Comparator {
	@Override
	public final int compare(Object object1, Object object2) {
		Ball ball1 = (Ball) object1;
		Ball ball2 = (Ball) object2;
		if (ball1.getBallColor() == ball2.getBallColor()) {
			return ball1.getNumber() - ball2.getNumber();
		} else {
			return ball1.getBallColor() != ball2.getBallColor() ? ball1.getBallColor() - ball2.getBallColor() : 0;
		}
	}
}

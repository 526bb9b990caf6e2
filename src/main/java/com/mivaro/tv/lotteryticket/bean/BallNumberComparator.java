/*
 * Orders balls red before blue by color code, then by ascending number within a color; used to
 * sort BallManager's merged list.
 */
package com.mivaro.tv.lotteryticket.bean;

import java.util.Comparator;

/**
 * 彩球比较器.
 */
final class BallNumberComparator implements Comparator {

	@Override
	public final int compare(Object sampleBean1, Object sampleBean2) {
		Ball object1 = (Ball) sampleBean1;
		Ball object2 = (Ball) sampleBean2;
		int result = 0;
		if (object1.getBallColor() == object2.getBallColor()) {
			// For example, red 5 against red 12 gives -7, and any red against any blue gives 0 - 1
			// = -1.
			result = object1.getNumber() - object2.getNumber();
		} else if (object1.getBallColor() != object2.getBallColor()) {
			result = object1.getBallColor() - object2.getBallColor();
		}
		return result;
	}
}

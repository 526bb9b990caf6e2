/*
 * Checks BallManager's counting and pricing for both ball types by selecting Ball objects and
 * reading calculateNumber, isExceedRedBall and calculateMoney.
 */
package com.mivaro.tv.lotteryticket.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bet counts: 双色球 C(red,6) x blue, 大乐透 C(front,5) x C(back,2); at most 12 red. */
@RunWith(RobolectricTestRunner.class)
public class BetCountRulesTest {

	@Test
	public void tooFewBallsCountNoBet() {
		BallManager m = new BallManager(BallManager.BallType.DOUBLE_COLOR_BALL);
		// Five reds give C(5,6) = 0, and no blue multiplies by 0. For 大乐透, four fronts give C(4,5)
		// = 0, and a single back gives C(1,2) = 0.
		assertEquals(0, m.calculateNumber(5, 16));
		assertEquals(0, m.calculateNumber(33, 0));
		m = new BallManager(BallManager.BallType.LOTTO_BALL);
		assertEquals(0, m.calculateNumber(4, 12));
		assertEquals(0, m.calculateNumber(35, 1));
	}

	@Test
	public void pickedBallsAreCountedAndTheTwelfthRedIsTheLast() {
		BallManager m = new BallManager(BallManager.BallType.DOUBLE_COLOR_BALL);
		for (int n = 1; n <= 11; n++) {
			m.selectBall(new Ball(n, Ball.REDBALL));
		}
		m.selectBall(new Ball(3, Ball.BLUEBALL));
		assertFalse(m.isExceedRedBall());
		// Eleven reds and one blue give C(11,6) x 1 = 462 bets.
		assertEquals(462, m.calculateNumber());
		m.selectBall(new Ball(12, Ball.REDBALL));
		assertTrue(m.isExceedRedBall());
		// Selecting red 12 a second time must leave the count at 462, as if it removed the ball
		// again. Twelve reds would give C(12,6) = 924.
		m.selectBall(new Ball(12, Ball.REDBALL));
		assertEquals(462, m.calculateNumber());
	}

	@Test
	public void bigLottoPricesTwoPerBet() {
		BallManager m = new BallManager(BallManager.BallType.LOTTO_BALL);
		for (int n = 1; n <= 6; n++) {
			m.selectBall(new Ball(n, Ball.REDBALL));
		}
		m.selectBall(new Ball(1, Ball.BLUEBALL));
		m.selectBall(new Ball(2, Ball.BLUEBALL));
		// C(6,5) x C(2,2) = 6 bets at 2 each, as 双色球 prices its bets
		assertEquals(12, m.calculateMoney());
	}
}

/*
 * Broadcasts the "random_doublechromosphere" action and checks that exactly one manifest receiver,
 * AppModel, handles it and that its pick holds six distinct reds in 1..33 and one blue in 1..16.
 * The receiver's randomHelper is swapped for a RandomPickHelper subclass that still calls the real
 * randomPick but keeps its result, so the test inspects the real pick without changing how it is
 * made.
 */
package com.mivaro.tv.lotteryticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;

import com.mivaro.tv.lotteryticket.component.RandomPickHelper;
import com.mivaro.tv.lotteryticket.random.ShuangSeHePicker;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest receiver AppModel makes a 双色球 pick on "random_doublechromosphere". */
@RunWith(RobolectricTestRunner.class)
public class AppModelTest {

	@Test
	public void broadcastMakesSixRedOneBluePick() {
		Intent intent = new Intent("random_doublechromosphere");
		List<BroadcastReceiver> receivers = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(intent);
		assertEquals(1, receivers.size());
		// A one-element array lets the anonymous subclass hand the pick back, because an inner
		// class can only capture effectively final locals.
		final ShuangSeHePicker[] pick = new ShuangSeHePicker[1];
		((AppModel) receivers.get(0)).randomHelper = new RandomPickHelper() {
			@Override
			public ShuangSeHePicker randomPick() {
				return pick[0] = super.randomPick();
			}
		};

		RuntimeEnvironment.getApplication().sendBroadcast(intent);
		// sendBroadcast only queues delivery on the paused main looper, so idling it runs
		// onReceive and sets pick[0] before the asserts read it.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(6, pick[0].redBalls.size());
		assertEquals(1, pick[0].blueBalls.size());
		java.util.Set<Integer> reds = new java.util.HashSet<Integer>();
		for (com.mivaro.tv.lotteryticket.bean.Ball ball : pick[0].redBalls) {
			// HashSet.add returns false for a repeat, so a duplicate red fails the same assertion
			// as an out-of-range number.
			assertTrue(ball.getNumber() >= 1 && ball.getNumber() <= 33 && reds.add(ball.getNumber()));
		}
		int blue = pick[0].blueBalls.get(0).getNumber();
		assertTrue(blue >= 1 && blue <= 16);
	}
}

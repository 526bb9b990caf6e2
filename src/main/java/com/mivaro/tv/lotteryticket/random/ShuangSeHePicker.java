/*
 * Draws one random pick of 6 distinct red numbers from 1 to 33 and one blue number from 1 to 16.
 * generate() makes fresh lists on every call, fills reds and then the blue by rejection sampling,
 * and then builds allBalls with the reds followed by the blue. It also appends a placeholder blue
 * ball to randomSelection, which is created once and so grows across calls.
 */
package com.mivaro.tv.lotteryticket.random;

import com.mivaro.tv.lotteryticket.bean.AppList;
import com.mivaro.tv.lotteryticket.bean.Ball;

import java.util.ArrayList;
import java.util.Random;

public final class ShuangSeHePicker {

	Random random = new Random();

	public ArrayList<Ball> redBalls;

	public  ArrayList<Ball> blueBalls;
	public  ArrayList<Ball> allBalls;

	private AppList randomSelection = new AppList();

	/**
	 * A draw of 0..32 becomes ball 1..33 and is skipped if already held; the loop ends once six
	 * distinct reds are held.
	 */
	private void pickRedBalls(final ArrayList<Ball> redBalls) {

		redBalls.clear();

		while (true) {

			int random_int = random.nextInt(33);
			int size = redBalls.size();

			boolean seen = false;
			for (int i = 0; i < size; i++) {
				if (redBalls.get(i).getNumber() == (random_int + 1)) {
					seen = true;
					break;
				}
			}
			if (seen) {
				continue;
			} else {
				redBalls.add(new Ball(random_int + 1, Ball.REDBALL));
			}

			if (6 == redBalls.size())
				break;
		}
	}

	/**
	 * Appends one Ball numbered 0 for each blue ball to randomSelection; this class never reads
	 * randomSelection back.
	 */
	private void fillRandomSelection() {
		int red_count = redBalls.size();
		int blue_count = blueBalls.size();
		for (int i = 0; i < blue_count; i++) {
			Ball ball_blue = new Ball(0, Ball.BLUEBALL);
			randomSelection.randomLottery.add(ball_blue);
		}
	}

	private void pickBlueBalls(ArrayList<Ball> blueBalls) {

		blueBalls.clear();

		while (true) {

			// A single draw of 0..15 becomes ball 1..16; with an empty list the duplicate check
			// never fires, so one pass is enough.
			int random_int = random.nextInt(16);
			int size = blueBalls.size();

			boolean seen = false;
			for (int i = 0; i < size; i++) {
				if (blueBalls.get(i).getNumber() == (random_int + 1)) {
					seen = true;
					break;
				}
			}
			if (seen) {
				continue;
			} else {
				blueBalls.add(new Ball(random_int + 1, Ball.BLUEBALL));
			}

			if (1 == blueBalls.size())
				break;
		}

	}

	public void generate() {
		redBalls = new ArrayList<Ball>(6);
		blueBalls = new ArrayList<Ball>(1);
		allBalls = new ArrayList<Ball>(7);
		pickRedBalls(redBalls);
		pickBlueBalls(blueBalls);
		fillRandomSelection();
		// Reds come first, so indices 0 to 5 are red and index 6 is the blue ball.
		allBalls.addAll((ArrayList<Ball>)redBalls.clone());
		allBalls.addAll((ArrayList<Ball>)blueBalls.clone());
	}

}

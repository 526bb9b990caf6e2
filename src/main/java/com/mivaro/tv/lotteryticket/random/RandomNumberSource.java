/*
 * Fills numbers with a new array of 150 random values on each generateNumbers call; pool60 and
 * pool10 are allocated but not used here.
 */
package com.mivaro.tv.lotteryticket.random;

import java.util.Random;

public final class RandomNumberSource {

	private Random random = new Random();

	// 各种球数组定义
	public int[] pool60 = new int[60];
	public int[] pool10 = new int[10];

	public int numbers[];

	public void generateNumbers() {

		numbers = new int[150];

		// Indices 0, 6, 12, ..., 144 (25 of them) hold 1..16 and the other 125 hold 1..33; values
		// may repeat.
		for (int i = 0; i < 150; i++) {
			int n = random.nextInt(33);
			numbers[i] = n+1;
			// every sixth number is drawn from 1..16 instead
			if(i%6==0){
				int m = random.nextInt(16);
				numbers[i] = m+1;
			}
		}

	}

}

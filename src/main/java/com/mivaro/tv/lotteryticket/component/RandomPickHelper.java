/*
 * Builds a new ShuangSeHePicker and runs its generate step before returning it, so each call
 * yields a separate pick.
 */
package com.mivaro.tv.lotteryticket.component;

import com.mivaro.tv.lotteryticket.random.ShuangSeHePicker;

/**
 * 机选组件: one 双色球 random pick (6 red of 1-33, 1 blue of 1-16).
 */
public class RandomPickHelper {

	public ShuangSeHePicker randomPick() {
		ShuangSeHePicker picker = new ShuangSeHePicker();
		picker.generate();
		return picker;
	}
}

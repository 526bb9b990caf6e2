/*
 * Maps two-character lottery codes to display names and lists the supported lottery kinds.
 */
package com.mivaro.tv.lotteryticket.config;

import java.util.HashMap;
import java.util.Map;

public final class ModelConfig {
	
	private static Map<String, String> modelNames = new HashMap<String, String>() {
		{
			put("01", "双色球");
			put("50", "大乐透");
		}
	};
	

	/**
	 * Returns the shared mutable map itself, so any edit is seen by every caller.
	 */
	public static Map<String, String> getModelNames() {
		return modelNames;
	}

	/**
	 * 彩票类型
	 */
	public enum LotteryType {
		DoubleColor,//双色球
		Lotto,//大乐透
		SportFootball//竞彩足球
	}
}

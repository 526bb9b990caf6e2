/*
 * Names the three runtime environments and fixes the active one, currently production.
 */
package com.mivaro.tv.lotteryticket.config;

public final class Constants {
	public static final Config environment = Config.PRD;

	/**
	 * 运行环境
	 */
	public enum Config {
		SIT,
		PRE,
		PRD
	}
}

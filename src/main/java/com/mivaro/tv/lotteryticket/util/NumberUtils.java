/*
 * Number helpers for the UI: exact decimal addition, parsing with a zero fallback, click
 * debouncing, two-digit padding, and money and thousands formatting. isFastClick and
 * isFastClickWithin share lastClickTime, so a click accepted by either starts the window for both.
 */
package com.mivaro.tv.lotteryticket.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public final class NumberUtils {
	
	public static double addDecimal(double x, double y) {
		// Going through Double.toString uses the shortest decimal form, so 0.1 plus 0.2 returns
		// 0.3 rather than 0.30000000000000004.
		BigDecimal bigDecimal = new BigDecimal(Double.toString(x));
		BigDecimal bigDecimal2 = new BigDecimal(Double.toString(y));
		return bigDecimal.add(bigDecimal2).doubleValue();
	}
	
	public static double parseDoubleSafe(String str) {
		double ret = 0.0;
		try {
			ret = Double.parseDouble(str);
		} catch (NumberFormatException e) {
			// return default value
		} catch (Exception e) {
			// return default value
		}
		return ret;
	}

	// 上一次点击的时间
	private static long lastClickTime;
	// 判断快速点击
	public static boolean isFastClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if (0 < timeD && timeD < 1000) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
	
	public static boolean isFastClickWithin(int pTime) {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if (0 < timeD && timeD < pTime) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
	
	public static String padTwoDigits(int num) {
		if (num < 10) {
			return "0" + num;
		}
		return String.valueOf(num);
	}
	
	public static String formatMoney(String mStr) {
		// DecimalFormat rounds with HALF_EVEN by default; unparsable text formats as "0.00".
		DecimalFormat df = new DecimalFormat("0.00");
		return df.format(parseDoubleSafe(mStr));
	}
	
	public static String formatThousands(String mStr) {
		// Groups from the left. The first group takes length % 3 characters, or 3 when that is 0,
		// and each later group takes 3. "1234567" becomes "1,234,567". Strings of three or fewer
		// characters come back unchanged.
		int maxSplitLen = mStr.length();
		if (maxSplitLen > 3) {
			StringBuilder builder = new StringBuilder();
			int firstPos;
			int trips = maxSplitLen % 3;
			if (trips == 0) {
				firstPos = 3;
				trips = maxSplitLen / 3;
			} else {
				firstPos = trips;
				trips = maxSplitLen / 3 + 1;
			}
			builder.append(mStr.substring(0, firstPos));
			int offset = builder.length();
			for (int i = 1; i < trips; i++) {
				builder.append(",");
				builder.append(mStr.substring(offset, offset + 3));
				offset += 3;
			}
			mStr = builder.toString();
		}
		return mStr;
	}
}

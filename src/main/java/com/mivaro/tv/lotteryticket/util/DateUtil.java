/*
 * Formats and parses dates with SimpleDateFormat in Locale.CHINA, using one pattern for server
 * date-times and one for plain dates. The many one-line methods are aliases for a few core ones:
 * getDate, format, parseDate, getWeekday, offsetDays and formatDate.
 */
package com.mivaro.tv.lotteryticket.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类. Server dates ("@date", sale end times, match end times) read
 * "yyyy-MM-dd HH:mm:ss".
 */
public final class DateUtil {

	private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

	private static final String DATE = "yyyy-MM-dd";

	private static final String WEEKDAYS = "日一二三四五六";

	private static String format(Date date, String pattern) {
		// A new SimpleDateFormat is made per call because a shared instance keeps parse state and
		// is not thread-safe.
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	// 当前时间
	public static Date getDate() {
		return new Date();
	}

	public static Date getNow() {
		return getDate();
	}

	public static Date currentDate() {
		return getDate();
	}

	// 当前时间, 格式同服务器时间
	public static String getDateString() {
		return format(getDate(), DATE_TIME);
	}

	public static String getCurrentTime() {
		return getDateString();
	}

	// 当前日期 yyyy-MM-dd
	public static String getCurrentDate() {
		return format(getDate(), DATE);
	}

	// 解析服务器时间, 失败返回null
	public static Date parseDate(String text) {
		if (text == null) {
			return null;
		}
		try {
			// Text that does not match the date-time pattern from its start raises ParseException
			// and yields null; text after a full match is ignored.
			return new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(text);
		} catch (ParseException e) {
			return null;
		}
	}

	public static Date parseDateTime(String text) {
		return parseDate(text);
	}

	// "2015-01-06 ..." -> "二"
	public static String getWeekday(String text) {
		if (text == null) {
			return "";
		}
		try {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new SimpleDateFormat(DATE, Locale.CHINA).parse(text));
			// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so minus one indexes WEEKDAYS:
			// Sunday gives 日 and Saturday gives 六. Only the yyyy-MM-dd prefix is parsed.
			return String.valueOf(WEEKDAYS.charAt(calendar.get(Calendar.DAY_OF_WEEK) - 1));
		} catch (ParseException e) {
			return "";
		}
	}

	public static String getWeekDay(String text) {
		return getWeekday(text);
	}

	// 前后n天
	public static Date offsetDays(Date date, int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Calendar.add carries across months and years, so one day back from the first of a month
		// gives the last day of the previous month.
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return calendar.getTime();
	}

	public static Date shiftDate(Date date, int days) {
		return offsetDays(date, days);
	}

	// yyyyMMdd (callers take substring(2) as the yyMMdd day code)
	public static String formatDate(Date date) {
		return format(date, "yyyyMMdd");
	}

	public static String toCompactDate(Date date) {
		return formatDate(date);
	}

	// 显示用日期
	public static String formatShowDate(Date date) {
		return format(date, DATE);
	}
}

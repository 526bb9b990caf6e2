/*
 * Builds the header for one date group of sports-lottery matches from a JSON object. It keeps the
 * "@today" date, derives a Chinese weekday label from it, and builds a "N场比赛可投" count from the
 * length of its "row" array. Objects without "@today" leave all three fields null.
 */
package com.mivaro.tv.lotteryticket.model;

import com.mivaro.tv.lotteryticket.util.LogUtil;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 竞彩足球,篮球分组信息
 */
public class SportsLotteryGroupInfo extends BaseModel implements Serializable {
	private static final long serialVersionUID = 1L;
	public SportsLotteryGroupInfo(JSONObject json) throws JSONException {
		if (json.has("@today")){
			date    = json.getString("@today");
			week    = changeDateToWeek(date);
			try {
				numberInfo = json.getJSONArray("row").length() + "场比赛可投";
			} catch (JSONException e) {
				// When "row" is a single object rather than an array, getJSONArray throws and the
				// group is counted as one match.
				numberInfo = "1场比赛可投";
			}
			LogUtil.debug(numberInfo);
		}
	}
	/**
	 * 根据日期获取星期
	 * @param date 日期
	 */
	private String changeDateToWeek(String date) {
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		String strWeek = null;
		Calendar calendar = Calendar.getInstance();
		try {
			Date date1 = sf.parse(date);
			calendar.setTime(date1);
		} catch (ParseException e) {
		}
		// If parsing fails, the calendar still holds the current time, so today's weekday is
		// returned. Example: a Sunday gives DAY_OF_WEEK 1, which maps to WEEK[0], "星期日".
		int iWeek = calendar.get(Calendar.DAY_OF_WEEK);
		if (iWeek > 0 && iWeek <= 7)
			strWeek = WEEK[iWeek - 1];
		return strWeek;
	}

	private static final String[] WEEK = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
	private String date;
	private String week;
	private String numberInfo;
	@Override
	public String getDate() {
		return date;
	}
	public String getNumberInfo() {
		return numberInfo;
	}
	public String getWeek() {
		return week;
	}
	public void setNumberInfo(String numberInfo) {
		this.numberInfo = numberInfo;
	}

}

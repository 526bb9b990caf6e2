/*
 * Shows a live countdown as the text of a TextView. startCountdown parses an end time in
 * "yyyy-MM-dd HH:mm:ss" format, subtracts the application's current date from it (or
 * DateUtil.getNow() when that date is null) and stores the remaining milliseconds. While the
 * countdown is started and the window is visible, ChronometerHandler receives message 2 once a
 * second. Each tick subtracts the real time elapsed since lastTickTime, redraws the text and
 * notifies the TickListener. The text is MM:SS under an hour and days, hours and minutes
 * otherwise, optionally passed through a format string; finishedText replaces it once less than
 * half a second remains.
 */
package com.mivaro.tv.lotteryticket.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.LotteryTicketApplication;
import com.mivaro.tv.lotteryticket.StyleableIds;
import com.mivaro.tv.lotteryticket.util.DateUtil;
import com.mivaro.tv.lotteryticket.util.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * 倒计时时间动态显示控件
 */
public class ChronometerDown extends TextView {
	/**
	 * Optional; called on every handler tick and once whenever startCountdown sets a new remaining
	 * time.
	 */
	private TickListener tickListener;
	// 循环定时器标识
	boolean running;
	/**
	 * Set by startCountdown and cleared by stop; updateRunning combines it with windowVisible to
	 * decide whether ticks are posted.
	 */
	private boolean started;
	/**
	 * True only while the window reports VISIBLE; cleared on detach.
	 */
	private boolean windowVisible;
	// 倒计时结束提示语
	private String finishedText = "";
	// 用于动态更新显示格式化的时间字符串
	private Object[] formatArgs = new Object[1];

	/**
	 * Created by setFormat the first time a non-null format arrives, and reused afterwards;
	 * formatter writes into it.
	 */
	private StringBuilder formatBuilder;
	/**
	 * Rebuilt in updateText whenever the default locale differs from the one it was built with.
	 */
	private Formatter formatter;
	private Locale locale;
	/**
	 * When null, the computed time string is shown as it is.
	 */
	private String format;
	/**
	 * Reused buffer for DateUtils.formatElapsedTime, so ticks under an hour build no new
	 * StringBuilder.
	 */
	private StringBuilder timeBuilder = new StringBuilder(8);
	// 是否通知过错误信息
	private boolean illegalFormatReported;
	// 倒计时剩余时长
	private long timeRemaining;
	// 倒计时更新Handler
	Handler handler = new ChronometerHandler(this);
	// 上一次更新显示时的系统时间
	long lastTickTime;
	// 当前系统时间
	long currentTime;

	// 结束时间 yyyy-MM-dd HH:mm:ss
	private String targetDate;

	/**
	 * 重写父类构造方法
	 * 
	 * @param context
	 */
	public ChronometerDown(Context context) {
		this(context, null, 0);
	}

	public ChronometerDown(Context context, AttributeSet attrs) {

		this(context, attrs, 0);
	}

	/**
	 * 在布局文件中调用，获取参数，初始化
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public ChronometerDown(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.Chronometer, defStyle, 0);
		// 获取布局文件中设置的更新结果需要格式化的字符串
		setFormat(a.getString(StyleableIds.Chronometer_format));
		a.recycle();

		// 倒计时尚未开始，剩余时长为0
		timeRemaining = 0;
		// Renders once with nothing subtracted, so the view shows finishedText before any countdown
		// starts.
		updateText(0);
	}

	/**
	 * 设置倒计时时间
	 * 
	 * @param timeRemaining
	 */
	private synchronized void setTimeRemaining(long timeRemaining) {
		// 为下一次计算做准备
		this.timeRemaining = timeRemaining;
		// The listener runs before the text is redrawn, but getTimeRemaining already returns the
		// new value.
		notifyTick();

		// Besides redrawing, this resets lastTickTime, so the next tick measures only from this
		// moment.
		updateText(0);
	}

	/**
	 * 计算须显示剩余时间，更新显示内容
	 * 
	 * @param timeDiff
	 */
	synchronized void updateText(long timeDiff) {
		// 更新结束时间为当前系统从启动到现在所经过的时间
		lastTickTime = SystemClock.elapsedRealtime();
		// 倒计时时间减去相邻两次在屏幕上显示的时间间隔
		timeRemaining -= timeDiff;
		// Every non-negative or negative value reaches one of the branches below, so data is
		// always set before formatting.
		String data = null;
		// 根据剩余时间生成时间显示字符串
		if (timeRemaining < 60 * 60 * 1000) {
			// 倒计时小于一小时以格式MM:SS显示
			data = DateUtils.formatElapsedTime(timeBuilder, Math.round((timeRemaining / 1000d)));
		} else if (timeRemaining >= 60 * 60 * 1000) {
			// 倒计时大于一小时以格式DD天HH小时MM分钟显示
			long dayLeft = (timeRemaining / (24 * 60 * 60 * 1000));
			// Example: 90,061,000 ms gives dayLeft 1, hourLeft (90,061,000 − 86,400,000) /
			// 3,600,000 = 1 and minLeft (3,661,000 − 3,600,000) / 60,000 = 1, so "1天1小时1分钟"; the
			// remaining second is dropped.
			long hourLeft = (timeRemaining - (24 * dayLeft * 60 * 60 * 1000)) / (60 * 60 * 1000);
			long minLeft = (timeRemaining - (24 * dayLeft * 60 * 60 * 1000) - (60 * hourLeft * 60 * 1000))
					/ (60 * 1000);
			// Units that are zero are left out, e.g. 2 days, 0 hours and 5 minutes gives "2天5分钟".
			if (dayLeft > 0 && hourLeft > 0 && minLeft > 0) {
				data = dayLeft + "天" + hourLeft + "小时" + minLeft + "分钟";
			} else if (dayLeft > 0 && hourLeft > 0 && minLeft == 0) {
				data = dayLeft + "天" + hourLeft + "小时";
			} else if (dayLeft > 0 && hourLeft == 0 && minLeft > 0) {
				data = dayLeft + "天" + minLeft + "分钟";
			} else if (dayLeft > 0 && hourLeft == 0 && minLeft == 0) {
				data = dayLeft + "天";
			} else if (dayLeft == 0 && hourLeft > 0 && minLeft > 0) {
				data = hourLeft + "小时" + minLeft + "分钟";
			} else if (dayLeft == 0 && hourLeft > 0 && minLeft == 0) {
				data = hourLeft + "小时";
			}
		}

		// 格式化显示
		if (format != null) {
			Locale loc = Locale.getDefault();
			// A change of default locale between ticks is detected here, so numbers in the
			// formatted text follow the current locale.
			if (formatter == null || !loc.equals(locale)) {
				locale = loc;
				formatter = new Formatter(formatBuilder, loc);
			}
			// The Formatter appends to formatBuilder, so it must be emptied before each render.
			formatBuilder.setLength(0);
			// The time string is the only argument, so the format string should consume exactly
			// one argument.
			formatArgs[0] = data;
			try {
				formatter.format(format, formatArgs);
				data = formatBuilder.toString();
			} catch (IllegalFormatException ex) {
				// The warning is logged once per view; when formatting fails, the unformatted time
				// string is shown.
				if (!illegalFormatReported) {
					illegalFormatReported = true;
					Log.w("ChronometerDown", "Illegal format string: " + format);
				}
			}
		}

		// 当剩余时间为最后0.5秒时，把结束提示设置为显示文字
		setText(timeRemaining < 500 ? finishedText : data);
	}

	/**
	 * 更新定时器运行状态
	 */
	private void updateRunning() {
		// 窗口可见，且定时器已启动
		boolean running = windowVisible && started;
		// Acting only on a change keeps repeated calls from queuing a second chain of tick
		// messages.
		if (running != this.running) {
			if (running) {
				// 启动定时更新
				lastTickTime = SystemClock.elapsedRealtime();
				// Resetting lastTickTime here means time spent stopped or hidden is not subtracted
				// from the countdown when ticking resumes.
				handler.sendMessageDelayed(Message.obtain(handler, 2), 1000);
			} else {
				// 停止定时更新
				handler.removeMessages(2);
			}
			this.running = running;
		}
	}

	/**
	 * Package-private so ChronometerHandler can call it after each tick.
	 */
	final void notifyTick() {
		if (tickListener != null) {
			tickListener.onTick(this);
		}
	}

	/**
	 * 返回倒计时剩余时间
	 */
	public final synchronized long getTimeRemaining() {
		return timeRemaining;
	}

	/**
	 * 设置tick监听
	 * 
	 * @param aTickListener
	 */
	public final void setTickListener(TickListener aTickListener) {
		tickListener = aTickListener;
	}

	/**
	 * 设置倒计时显示格式
	 * 
	 * @param aFormat
	 */
	public final synchronized void setFormat(String aFormat) {
		this.format = aFormat;
		if ((aFormat != null) && (formatBuilder == null)) {
			// Sized at twice the first non-null format's length; the builder is kept even if the
			// format later becomes null.
			formatBuilder = new StringBuilder(2 * format.length());
		}
	}

	/**
	 * 停止倒计时
	 */
	public final void stop() {
		started = false;
		// With started false, running becomes false and any pending tick message is removed.
		updateRunning();
	}

	/**
	 * 启动倒计时
	 */
	public final void startCountdown(String anEndDate) {
		targetDate = anEndDate;
		// This local formatter shadows the format field, which is unaffected.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

		// If parsing fails, the exception is swallowed: the remaining time, started and the shown
		// text all stay as they were.
		try {
			// 解析结束时间
			Date date = format.parse(targetDate);
			Date now = LotteryTicketApplication.getInstance().getCurrentDate();
			long pushDate = date.getTime();
			// Falls back to DateUtil.getNow() when the application has no current date.
			if (now == null) {
				now = DateUtil.getNow();
				LogUtil.log("date null");
			}
			// 设置倒计时剩余时间为结束时间到当前时间
			setTimeRemaining(pushDate - now.getTime());
			// started is set only after the remaining time is stored, so the first tick counts
			// down from the new value.
			started = true;
			updateRunning();
		} catch (ParseException e) {
		}
	}

	/**
	 * 设置倒计时结束时的提示文字
	 */
	public final synchronized void setFinishedText(String aText) {
		this.finishedText = aText;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// A detached view stops ticking; ticking resumes only once a later visibility change
		// reports VISIBLE again.
		windowVisible = false;
		// When our window is detached, we no longer update!!!
		updateRunning();
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);

		// Any visibility other than VISIBLE, including INVISIBLE, pauses the countdown.
		windowVisible = (visibility == VISIBLE);
		updateRunning();
	}
}

/*
 * Holds process-wide state that other classes reach through the static instance: screen size and
 * density read once, the running and login flags, and a server date tied to elapsedRealtime.
 * onCreate must run before getInstance returns non-null. It sets the instance first and then
 * starts the screen adapter, network client, utility context, context holder, user manager and
 * toast helper in that order. finishApp clears the running flag and broadcasts a finish action.
 */
package com.mivaro.tv.lotteryticket;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.Display;
import android.view.WindowManager;

import com.mivaro.tv.lotteryticket.model.UserManager;
import com.mivaro.tv.lotteryticket.network.http.NetworkClient;
import com.mivaro.tv.lotteryticket.network.impl.common.AppContextHolder;
import com.mivaro.tv.lotteryticket.util.AppUtils;
import com.mivaro.tv.lotteryticket.util.DateUtil;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;
import com.mivaro.tv.lotteryticket.util.AppToast;

import java.util.Date;

public class LotteryTicketApplication extends Application {

    /**
     * An empty string means "not yet fetched"; getDateString fills it from DateUtil on its first
     * call and keeps that value afterwards.
     */
    private String dateString = "";
    private Date date;
    // date 设置时的 elapsedRealtime
    private long dateElapsed;

    private boolean running = false;

    // 是否已登录
    private boolean loggedIn = false;

    private int screenWidth;
    private int screenHeight;

    private float density;

    private static LotteryTicketApplication instance;

    public static LotteryTicketApplication getInstance() {
        return instance;
    }

    public final boolean isRunning() {
        return running;
    }

    public final void setRunning(boolean running) {
        this.running = running;
    }

    public final boolean isLoggedIn() {
        return loggedIn;
    }

    public final void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public final int getScreenWidth() {
        return screenWidth;
    }

    /**
     * Lazily caches the first value, so later calls return the same string until setDateString
     * replaces it.
     */
    public final String getDateString() {

        if (dateString.length() == 0) {
            dateString = DateUtil.getDateString();
        }

        return dateString;
    }

    public final void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public final Date getDate() {

        if (date == null) {
            setDate(DateUtil.getDate());
        }
        return date;
    }

    /**
     * Storing elapsedRealtime with the date lets getCurrentDate move the date forward using a
     * monotonic clock rather than the device wall clock.
     */
    public final void setDate(Date date) {
        this.date = date;
        dateElapsed = SystemClock.elapsedRealtime();
    }

    // 当前服务器时间: 最近一次回复的服务器时间加上此后经过的时间, 没有时为null
    public final Date getCurrentDate() {
        if (date == null) {
            return null;
        }
        // Example: the date is set to 10:00:00.000 when elapsedRealtime is 5,000 ms; at 65,000 ms
        // this returns 10:01:00.000.
        return new Date(date.getTime() + SystemClock.elapsedRealtime() - dateElapsed);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before the initializers below, so getInstance is non-null once onCreate has
        // started.
        instance = this;

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Width and height are the default display's pixel size, read once here; later display
        // changes do not update them.
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        density = getResources().getDisplayMetrics().density;

        ScreenAdapter.init(this);

        // 网络请求初始化
        NetworkClient.getInstance().init(this);

        AppUtils.setContext(this);

        AppContextHolder.init(this);

        UserManager.instance().init(this);

        AppToast.init(this);

    }

    public final void finishApp() {
        // The flag is cleared before the broadcast goes out.
        running = false;
        sendBroadcast(new Intent("com.mivaro.tv.lotteryticket.intent.action.FINISH"));
    }

}

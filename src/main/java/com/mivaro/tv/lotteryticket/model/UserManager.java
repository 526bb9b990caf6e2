/*
 * Keeps the logged-in user's name, password, a display counter and HTTP cookies in the private
 * preferences file "tvlottery_data", with in-memory copies of the name and password. instance()
 * creates the object lazily, and init must be called with a Context before any other method, since
 * they all use mSharedPreferences. setCookieStore saves cookies as one delimited string and
 * getCookieStore rebuilds them into a fresh BasicCookieStore, so both methods share one text
 * format.
 */
package com.mivaro.tv.lotteryticket.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mivaro.tv.lotteryticket.network.http.NetworkClient;
import com.mivaro.tv.lotteryticket.util.LogUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.cookie.BasicClientCookie;

/**
 * 用户信息管理单例
 */

public class UserManager {
    private static UserManager mInstance = null;
    private Context mContext;
    private SharedPreferences mSharedPreferences;
    private String mUserName = "";
    private String mPassword = "";

    /**
     * The instance is created on the first call and reused on every later call.
     */
    public static UserManager instance() {
        if (mInstance == null) {
            mInstance = new UserManager();
        }
        return mInstance;
    }

    /**
     * 清除COOKIE
     */
    public void clearCookieStore() {
        // getCookieStore treats the empty string as no cookies, so later reads return an empty
        // store; the network client's cookies are cleared as well.
        mSharedPreferences.edit().putString("cookieStore", "").commit();
        NetworkClient.getInstance().clearCookies();
    }

    public CookieStore getCookieStore() {
        CookieStore cookieStore = new BasicCookieStore();
        String tempCookieStore = mSharedPreferences.getString("cookieStore", "");
        if (!TextUtils.isEmpty(tempCookieStore)) {
            // Records are split on ';' and fields on ','. Only records with exactly ten fields are
            // restored, indexed in the order setCookieStore writes them.
            String[] cookies = tempCookieStore.split(";");
            BasicClientCookie cookie = null;
            for (String string : cookies) {
                String[] params = string.split(",");
                if (params != null && params.length == 10) {
                    String comment = params[0];
                    String commentURL = params[1];
                    String domain = params[2];
                    String expiryDate = params[3];
                    String name = params[4];
                    String path = params[5];
                    String ports = params[6];
                    String value = params[7];
                    String version = params[8];
                    String isSecure = params[9];

                    LogUtil.debug("comment :" + comment);
                    LogUtil.debug("commentURL :" + commentURL);
                    LogUtil.debug("domain :" + domain);
                    LogUtil.debug("expiryDate :" + expiryDate);
                    LogUtil.debug("name :" + name);
                    LogUtil.debug("path :" + path);
                    LogUtil.debug("ports :" + ports);
                    LogUtil.debug("version :" + version);
                    LogUtil.debug("isSecure :" + isSecure);

                    // The constructor takes name and value, and the same pair is also stored as an
                    // attribute under the cookie's name.
                    cookie = new BasicClientCookie(name, value);
                    cookie.setAttribute(name, value);
                    // StringBuffer writes a null field as the text "null", so that text is treated
                    // as absent, like an empty field.
                    if (!TextUtils.isEmpty(isSecure) && !"null".equalsIgnoreCase(isSecure)) {
                        try {
                            cookie.setSecure(Boolean.valueOf(isSecure).booleanValue());
                        } catch (Exception ex) {
                        }
                    }

                    cookie.setComment(comment);
                    cookie.setDomain(domain);
                    if (!TextUtils.isEmpty(expiryDate) && !"null".equalsIgnoreCase(expiryDate)) {
                        try {
                            // The expiry is stored as Date.toString() text and parsed back with
                            // the Date(String) constructor; if that fails, the cookie keeps no
                            // expiry date.
                            cookie.setExpiryDate(new Date(expiryDate));
                        } catch (Exception ex) {
                        }
                    }

                    cookie.setPath(path);
                    cookie.setValue(value);

                    // A version that doesn't parse as an integer is ignored, leaving the cookie's
                    // default version.
                    if (!TextUtils.isEmpty(version) && !"null".equalsIgnoreCase(version)) {
                        try {
                            cookie.setVersion(Integer.valueOf(version).intValue());
                        } catch (Exception ex) {
                        }
                    }

                    cookieStore.addCookie(cookie);
                }

            }
        }
        return cookieStore;
    }

    public String getPassword() {
        // An empty cached value is re-read from preferences on every call, with "" as the default,
        // so a stored empty password never stays cached.
        if (TextUtils.isEmpty(mPassword)) {
            mPassword = mSharedPreferences.getString("password", "");
            return mPassword;
        }
        return mPassword;
    }

    public int getShowTimes() {
        // Defaults to 6 when no value has been saved.
        return mSharedPreferences.getInt("showtimes", 6);
    }

    public String getUserName() {
        if (TextUtils.isEmpty(mUserName)) {
            mUserName = mSharedPreferences.getString("username", "");
            return mUserName;
        }
        return mUserName;
    }

    public void init(Context context) {
        mContext = context;
        // MODE_PRIVATE makes the file accessible only to this app.
        mSharedPreferences = mContext.getSharedPreferences("tvlottery_data",
                Context.MODE_PRIVATE);
    }
    /**
     * 保存cookie,采用StringBuffer拼接后存入SharedPreferences
     */
    public void setCookieStore(CookieStore cookieStore) {
        // A null store leaves the saved cookie string unchanged rather than clearing it.
        if (cookieStore != null) {
            StringBuffer tempCookieStore = new StringBuffer();

            List<Cookie> cookies = cookieStore.getCookies();

            for (Cookie cookie : cookies) {
                if (cookie != null) {
                    // The ten fields must stay in exactly the order getCookieStore reads them by
                    // index. Every record, including the last, ends with ';'.
                    tempCookieStore.append(cookie.getComment()).append(",");
                    tempCookieStore.append(cookie.getCommentURL()).append(",");
                    tempCookieStore.append(cookie.getDomain()).append(",");
                    tempCookieStore.append(cookie.getExpiryDate()).append(",");
                    tempCookieStore.append(cookie.getName()).append(",");
                    tempCookieStore.append(cookie.getPath()).append(",");
                    tempCookieStore.append(Arrays.toString(cookie.getPorts())).append(",");
                    tempCookieStore.append(cookie.getValue()).append(",");
                    tempCookieStore.append(cookie.getVersion()).append(",");
                    tempCookieStore.append(cookie.isSecure()).append(";");
                }
            }

            // commit writes synchronously and replaces the whole previous cookie string.
            mSharedPreferences.edit().putString("cookieStore", String.valueOf(tempCookieStore)).commit();
        }
    }

    public void setPassword(String password) {
        // The memory copy is set before the write, so getPassword returns the new value at once.
        mPassword = password;
        mSharedPreferences.edit().putString("password", password).commit();
    }

    public void setShowTimes(int times) {
        mSharedPreferences.edit().putInt("showtimes", times).commit();
    }

    public void setUserName(String username) {
        mUserName = username;
        mSharedPreferences.edit().putString("username", username).commit();
    }

}

/*
 * Handles the login response for the home screen. A response with a user id and no error code
 * saves the network client's cookies into UserManager, marks the application logged in and syncs
 * cookies. The activity then moves focus to tab 4 unless fromEbuyHome is set.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.text.TextUtils;

import com.mivaro.tv.lotteryticket.LotteryTicketApplication;
import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.model.LoginResult;
import com.mivaro.tv.lotteryticket.model.UserManager;
import com.mivaro.tv.lotteryticket.network.http.NetworkClient;
import com.mivaro.tv.lotteryticket.network.impl.ResultCallback;
import com.mivaro.tv.lotteryticket.util.LogUtil;
import com.mivaro.tv.lotteryticket.util.AppToast;

import org.apache.http.client.CookieStore;

/**
 * 登录结果回调
 * 
 */
final class HomeLoginCallback implements ResultCallback {
    final HomeActivity activity;

    HomeLoginCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        LoginResult loginResult = (LoginResult) obj;
        // A null result is treated as an invalid card: focus always goes to tab 4, whatever
        // fromEbuyHome holds, and a toast is shown.
        if (loginResult == null) {
            activity.focusTab(4);
            AppToast.show(R.string.not_person_card);
        } else {
            // cookie判断
            if (TextUtils.isEmpty(loginResult.getErrorCode()) && !TextUtils.isEmpty(loginResult.getUserId())) {
                // The cookie store is copied to UserManager only when it is present, but the
                // logged-in flag and the cookie sync run either way.
                CookieStore cookieStore = NetworkClient.getInstance().getCookieStore();
                if (cookieStore != null) {
                    UserManager.instance().setCookieStore(cookieStore);
                }
                LotteryTicketApplication.getInstance().setLoggedIn(true);
                NetworkClient.getInstance().syncCookies();
            }
            if (!activity.fromEbuyHome) {
                activity.focusTab(4);
            }
        }
    }

    @Override
    public void onFailure(Object obj) {
        // Failure only logs the error code; focus does not move and no toast is shown.
        LoginResult loginResult = (LoginResult) obj;
        if (loginResult != null) {
            LogUtil.debug(loginResult.getErrorCode());
        }
    }
}

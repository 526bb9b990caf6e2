/*
 * Handles the user-token response by showing a QR code for UrlConfig.messageUrl with the token
 * appended as a token query parameter. The order lock is released first, on success and on failure
 * alike.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.text.TextUtils;

import com.mivaro.tv.lotteryticket.config.UrlConfig;
import com.mivaro.tv.lotteryticket.model.UserTokenModel;
import com.mivaro.tv.lotteryticket.network.impl.ResultCallback;
import com.mivaro.tv.lotteryticket.util.AppUtils;

/**
 * 获取用户Token回调
 */
final class HomeTokenCallback implements ResultCallback {
    /**
     * Instantiates a new home query user token callback.
     * 
     * @param activity
     *            the activity
     */
    HomeTokenCallback(HomeActivity activity) {
        super();
        this.activity = activity;
    }

    final HomeActivity activity;

    @Override
    public final void onSuccess(Object obj) {
        UserTokenModel userTokenModel = (UserTokenModel) obj;
        activity.resetOrderLock();
        // A null model, a nonzero result or an empty token each end in a toast instead of a QR
        // code; only the nonzero case shows the server's description.
        if (userTokenModel == null) {
            AppUtils.showToast("用户token获取失败，请重试~");
        } else if (userTokenModel.getResult() != 0) {
            AppUtils.showToast(userTokenModel.getDesc());
        } else {
            if (TextUtils.isEmpty(userTokenModel.getToken())) {
                AppUtils.showToast("用户token获取失败，请重试~");
            } else {
                activity.qrCodePopup.showQrCode(UrlConfig.messageUrl + "?token=" + userTokenModel.getToken());
            }
        }
    }

    @Override
    public final void onFailure(Object obj) {
        activity.resetOrderLock();
    }
}

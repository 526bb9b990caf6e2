/*
 * Checks the user's profile before an order is placed and chooses the next step of checkout. With
 * a complete profile, an order covering more than one period is submitted directly, and a
 * single-period order queries coupons first. An incomplete profile, or result 2000, leads to
 * fetching a user token. Result 4 sends the user to log in. The order lock is still held on paths
 * that continue checkout and is released only where the flow stops here.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.mivaro.tv.lotteryticket.model.UserInfoModel;
import com.mivaro.tv.lotteryticket.network.impl.ResultCallback;
import com.mivaro.tv.lotteryticket.util.AppUtils;

/**
 * The Class HomeQueryUserInfoCallback.
 */
final class HomeUserInfoCallback implements ResultCallback {
    /**
     * Instantiates a new home query user info callback.
     * 
     * @param activity
     *            the activity
     */
    HomeUserInfoCallback(HomeActivity activity) {
        this.activity = activity;
    }

    final HomeActivity activity;

    @Override
    public final void onSuccess(Object obj) {
        UserInfoModel queryModel = (UserInfoModel) obj;
        if (queryModel == null) {
            activity.resetOrderLock();
            AppUtils.showToast("抱歉，查询用户信息异常");
        } else if (queryModel.getResult() == 0) {
            // A profile counts as complete only when the id card, contact phone and user name are
            // all non-empty.
            if (!TextUtils.isEmpty(queryModel.getIdCard()) && !TextUtils.isEmpty(queryModel.getContactPhone())
                    && !TextUtils.isEmpty(queryModel.getUserName())) {
                if (activity.periods > 1) {
                    // 用户信息完整,直接提交
                    activity.submitOrder(activity.orderType, activity.lotteryId, activity.issue, activity.numbers,
                            activity.multiple, activity.amount, activity.periods, 0, "");
                } else {
                    activity.queryCoupons();
                }
            } else {
                activity.queryUserToken();
            }
        } else if (2000 == queryModel.getResult()) {
            activity.queryUserToken();
        } else if (4 == queryModel.getResult()) {
            activity.resetOrderLock();
            Intent intent = new Intent(activity.context, ActivityLogin.class);
            intent.putExtra("FROM", 2);
            activity.startActivityForResult(intent, 1);
        } else {
            activity.resetOrderLock();
            AppUtils.showToast(queryModel.getDesc());
        }
    }

    @Override
    public final void onFailure(Object obj) {
        activity.resetOrderLock();
        AppUtils.showToast("抱歉，查询用户信息失败");
    }
}

/*
 * Handles the order-submission response and picks the next step of the purchase. Every branch
 * first releases the activity's order lock so that another submission can start. Result 0 logs a
 * purchase event, then either treats the order as already paid or opens ActivityPayment. Result 4
 * sends the user to log in with FROM set to 2, and any other code shows the server's description.
 */
package com.mivaro.tv.lotteryticket.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.mivaro.tv.lotteryticket.model.OrderSubmitResultModel;
import com.mivaro.tv.lotteryticket.network.impl.ResultCallback;
import com.mivaro.tv.lotteryticket.ui.framgment.BaseStatFragment;
import com.mivaro.tv.lotteryticket.util.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Locale;

/**
 * 提交订单后回调
 * 
 */
final class HomeOrderSubmitCallback implements ResultCallback {
	final HomeActivity activity;
	/**
	 * Request code for ActivityPayment; the current tab fragment starts that activity, so the
	 * result goes back to the fragment and not to the activity.
	 */
	private final int requestCode;

	HomeOrderSubmitCallback(HomeActivity activity, int requestCode) {
		this.activity = activity;
		this.requestCode = requestCode;
	}

	@Override
	public final void onSuccess(Object obj) {
		OrderSubmitResultModel orderResultModel = (OrderSubmitResultModel) obj;
		if (orderResultModel == null) {
			activity.resetOrderLock();
			AppUtils.showToast("抱歉，支付异常，请重试");
		} else if (orderResultModel.getResult() == 0) {
			activity.resetOrderLock();
			// 打点 投注
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("projid", orderResultModel.getProjid());
			params.put("money", activity.amount + "");
			MobclickAgent.onEvent(activity.context, "event_purchase", params);
			// The URL is lowercased with a fixed locale so that the checks below ignore case, and
			// a null URL becomes empty, which always leads to the payment page. For example, a URL
			// containing both getcallbackpage.go and is_success=t skips the payment page, clears
			// the current tab's data and shows the success popup.
			String lowerCaseUrl = orderResultModel.getEppUrl() == null ? "" : orderResultModel.getEppUrl().toLowerCase(Locale.CHINA);
			if ((!TextUtils.isEmpty(lowerCaseUrl)) && lowerCaseUrl.contains("getcallbackpage.go")
					&& lowerCaseUrl.contains("is_success=t")) {
				// 清空选区
				((BaseStatFragment) activity.tabController.getCurrentFragment()).resetData();
				activity.showPaymentSuccessPopup();
			} else {
				Intent intent = new Intent();
				intent.putExtra("projid", orderResultModel.getProjid());
				intent.putExtra("eppurl", orderResultModel.getEppUrl());
				intent.setClass(activity.context, ActivityPayment.class);
				activity.tabController.getCurrentFragment().startActivityForResult(intent, requestCode);
			}
		} else if (4 == orderResultModel.getResult()) {
			activity.resetOrderLock();
			Intent intent = new Intent(activity.context, ActivityLogin.class);
			intent.putExtra("FROM", 2);
			activity.startActivityForResult(intent, 1);
		} else {
			activity.resetOrderLock();
			AppUtils.showToast(orderResultModel.getDesc());
		}
	}

	@Override
	public final void onFailure(Object obj) {
		activity.resetOrderLock();
		AppUtils.showToast("抱歉，支付异常，请重试");
	}
}

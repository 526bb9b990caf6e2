/*
 * Handles the answer to an order submission. Result 0 opens ActivityPayment with the returned
 * projid and eppurl and request code 1. Result 4 opens ActivityLogin with FROM set to 99 and
 * request code 0. Any other result shows the model's desc, and a failure shows a fixed toast.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.content.Intent;

import com.mivaro.tv.lotteryticket.model.OrderSubmitResultModel;
import com.mivaro.tv.lotteryticket.network.impl.ResultCallback;
import com.mivaro.tv.lotteryticket.ui.ActivityLogin;
import com.mivaro.tv.lotteryticket.ui.ActivityPayment;
import com.mivaro.tv.lotteryticket.util.AppUtils;

final class SubmitResultCallback implements ResultCallback {
  final MyLotteryFragment fragment;

  SubmitResultCallback(MyLotteryFragment mylotteryfragment) {
        super();
        fragment = mylotteryfragment;
    }

    @Override
    public final void onFailure(Object obj) {
    	 AppUtils.showToast("\u83B7\u53D6\u652F\u4ED8\u94FE\u63A5\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5");
    }

    @Override
    public final void onSuccess(Object obj) {
      OrderSubmitResultModel ordersubmitresultmodel = (OrderSubmitResultModel)obj;
      // This if has no braces but covers the whole chain below, so a null model does nothing at
      // all.
      if (ordersubmitresultmodel != null)
        if (ordersubmitresultmodel.getResult() == 0) {
        	Intent intent = new Intent();
            intent.putExtra("projid", ordersubmitresultmodel.getProjid());
            intent.putExtra("eppurl", ordersubmitresultmodel.getEppUrl());
            intent.setClass(fragment.homeActivity, ActivityPayment.class);
            fragment.startActivityForResult(intent, 1);
        }
        else if (4 == ordersubmitresultmodel.getResult()) {
        	Intent intent = new Intent(fragment.homeActivity, ActivityLogin.class);
            intent.putExtra("FROM", 99);
            fragment.startActivityForResult(intent, 0);
        }
        else {
          AppUtils.showToast(ordersubmitresultmodel.getDesc());
        }
    }
  }

/*
 * Receives an order's detail and opens it in the list being shown. The model goes to the purchase
 * or chase adapter according to lotteryType. That adapter expands the row at selectedIndex, which
 * MyLotteryCallback.onItemSelected set, and the list scrolls to it. An error result shows the
 * model's desc, and a failure shows a fixed toast.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import com.mivaro.tv.lotteryticket.model.BaseModel;
import com.mivaro.tv.lotteryticket.model.ChaseNoOrderDetailListModel;
import com.mivaro.tv.lotteryticket.model.PurchasingOrderDetailModel;
import com.mivaro.tv.lotteryticket.network.impl.ResultCallback;
import com.mivaro.tv.lotteryticket.util.AppUtils;

final class PurchaseDetailCallback implements ResultCallback {
  final MyLotteryFragment fragment;

  PurchaseDetailCallback(MyLotteryFragment mylotteryfragment) {
          super();
          fragment = mylotteryfragment;
    }

    @Override
    public final void onFailure(Object obj) {
    	AppUtils.showToast("\u67E5\u8BE2\u5F69\u7968\u8BE6\u60C5\u4FE1\u606F\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5");
    }

    @Override
    public final void onSuccess(Object obj) {
      BaseModel basemodel = (BaseModel)obj;
      // A null answer changes nothing and shows no message.
      if (basemodel != null){
        if (basemodel.getResult() == 0) {
          if (fragment.lotteryType == MyLotteryFragment$LotteryType.Purchase_Order) {
            // The cast follows lotteryType, so the answer must be a PurchasingOrderDetailModel
            // here and a ChaseNoOrderDetailListModel in the chase branch, or a ClassCastException
            // is thrown.
            fragment.purchaseAdapter.setDetail((PurchasingOrderDetailModel)basemodel);
            fragment.purchaseAdapter.notifyDataSetChanged();
            fragment.purchaseAdapter.setSelectedIndex(fragment.selectedIndex);
            fragment.purchaseAdapter.notifyDataSetChanged();
            fragment.listView.setSelection(fragment.selectedIndex);
          }
          else {
            fragment.chaseAdapter.setDetail((ChaseNoOrderDetailListModel)basemodel);
            fragment.chaseAdapter.notifyDataSetChanged();
            fragment.chaseAdapter.setSelectedIndex(fragment.selectedIndex);
            fragment.chaseAdapter.notifyDataSetChanged();
            fragment.listView.setSelection(fragment.selectedIndex);
          }
        }
        else {
          AppUtils.showToast(basemodel.getDesc());
        }
      }
    }
  
}

/*
 * Handles the answer to an order list page request. Result 0 fills the adapter of the list being
 * shown. Result 2000 with no orders shows the empty state or a toast. Any other result, or a
 * failure, steps the page counter back and reports it, with result 4 going to login. An answer
 * whose order type does not match the list shown leaves both adapters untouched.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.content.Intent;
import android.view.View;

import com.mivaro.tv.lotteryticket.model.OrderListModel;
import com.mivaro.tv.lotteryticket.network.impl.ResultCallback;
import com.mivaro.tv.lotteryticket.ui.ActivityLogin;
import com.mivaro.tv.lotteryticket.util.AppUtils;

final class OrderListCallback implements ResultCallback {
  final MyLotteryFragment fragment;

  OrderListCallback(MyLotteryFragment mylotteryfragment) {
          super();
          fragment = mylotteryfragment;
    }

    /**
     * Resetting the flag here too lets MyLotteryCallback.onRefreshRequested start another load
     * after a failure.
     */
    @Override
    public final void onFailure(Object obj) {
      // clearLoadingFlag runs on both failure and success, before any result check.
      MyLotteryFragment.clearLoadingFlag(fragment);
      // the page request failed, so the page counter goes back, as for a failed result below
      if (fragment.lotteryType == MyLotteryFragment$LotteryType.Purchase_Order) {
        if (fragment.purchasePage > 1) fragment.purchasePage--;
      } else if (fragment.chasePage > 1) {
        fragment.chasePage--;
      }
      // obj is never read; every failure shows the same fixed toast.
      AppUtils.showToast("\u67E5\u8BE2\u5F00\u5956\u516C\u544A\u4FE1\u606F\u5F02\u5E38\uFF0C\u8BF7\u91CD\u8BD5");
    }

    @Override
    public final void onSuccess(Object obj) {
      OrderListModel orderlistmodel = (OrderListModel)obj;
      MyLotteryFragment.clearLoadingFlag(fragment);
      if (orderlistmodel != null) {
	   if(orderlistmodel.getResult() == 0){
    		 // A pending refresh calls refreshList(true) before the new orders go in.
    		 if(fragment.pendingRefresh){
    			 fragment.refreshList(true);
    		}
		if(fragment.lotteryType==MyLotteryFragment$LotteryType.Purchase_Order&&orderlistmodel.getType() == OrderListModel.OrderType.PURCHASE_ORDER){
			// Page 1 replaces the adapter's orders, and any later page appends to them.
			if(fragment.purchasePage == 1){
				fragment.purchaseAdapter.setOrderList(orderlistmodel.getOrderList());
			}else{ 
				fragment.purchaseAdapter.addOrderList(orderlistmodel.getOrderList());
    		  }
    		  // notifyDataSetChanged follows either set or add so the list view redraws.
    		  fragment.purchaseAdapter.notifyDataSetChanged();  
    	   }else if(fragment.lotteryType == MyLotteryFragment$LotteryType.Chase_Order && orderlistmodel.getType() == OrderListModel.OrderType.CHASE_ORDER){
    		   if(fragment.chasePage == 1){
    			   fragment.chaseAdapter.setOrderList(orderlistmodel.getOrderList());
    		   }else{
    			   fragment.chaseAdapter.addOrderList(orderlistmodel.getOrderList());
    		   }
    		   fragment.chaseAdapter.notifyDataSetChanged();
    	   }
		  // After a pending refresh, the list takes focus and clearPendingRefresh runs.
		  if(fragment.pendingRefresh){
    			  fragment.listView.requestFocus();
    			  MyLotteryFragment.clearPendingRefresh(fragment);
    		}
    	 }
     else if(orderlistmodel.getResult() ==2000){
    	  // 无数据
    	  
		if(orderlistmodel.getOrderList() == null || orderlistmodel.getOrderList().size() == 0){
    		// In this branch, refreshList and clearPendingRefresh both run at once, without moving
    		// focus to the list.
    		if(fragment.pendingRefresh){
    			 fragment.refreshList(true);
    			 MyLotteryFragment.clearPendingRefresh(fragment);
    		}
    		 if(fragment.lotteryType == MyLotteryFragment$LotteryType.Purchase_Order&&orderlistmodel.getType() == OrderListModel.OrderType.PURCHASE_ORDER){
			  // With nothing loaded yet, the no-data panel shows with a fixed text. When orders
			  // are already listed they stay, the panel is made unfocusable, and only a fixed
			  // toast appears.
			  if(fragment.purchaseAdapter.getCount() == 0){
				fragment.noDataView.setText("\u60A8\u8FD8\u6CA1\u6709\u5728TV\u4E0A\u8D2D\u4E70\u8FC7\u5F69\u7968\u54E6~\u8D76\u7D27\u53BB\u6295\u6CE8\u5427\uFF01");   
				fragment.noDataLayout.setVisibility(View.VISIBLE);

			}else{
				fragment.noDataLayout.setFocusable(false);
			  	AppUtils.showToast("\u6CA1\u6709\u6570\u636E\u4E86\u54E6");   			
			}
    		  }else if(fragment.lotteryType == MyLotteryFragment$LotteryType.Chase_Order&&orderlistmodel.getType() == OrderListModel.OrderType.CHASE_ORDER){
				if(fragment.chaseAdapter.getCount() == 0){
					fragment.noDataView.setText("\u60A8\u8FD8\u6CA1\u6709\u5728TV\u4E0A\u6709\u8FC7\u8FFD\u53F7\u8BB0\u5F55\u54E6~\u8FFD\u53F7\u6709\u52A9\u63D0\u9AD8\u4E2D\u5956\u6982\u7387\uFF01");   
					fragment.noDataLayout.setVisibility(View.VISIBLE);

				}else{
					fragment.noDataLayout.setFocusable(false);
					AppUtils.showToast("\u6CA1\u6709\u6570\u636E\u4E86\u54E6");   			
				}
			  }
    	
    	 }
     }
     else{
    	// the page request failed, so the page counter goes back
    	if(fragment.lotteryType == MyLotteryFragment$LotteryType.Purchase_Order){
    		// For example, purchasePage 3 goes back to 2, while a page of 1 stays 1.
    		if(fragment.purchasePage > 1){
    			fragment.purchasePage=(fragment.purchasePage-1);
    		}
    	}else{
    		if(fragment.chasePage > 1){
    			fragment.chasePage=(fragment.chasePage-1);
    		}
    		
    	}
	   // Result 4 opens ActivityLogin with request code 0, the same code LoginClickListener uses;
	   // other results show the model's desc text.
	   if(4 == orderlistmodel.getResult()){
	    Intent intent = new Intent(fragment.homeActivity,ActivityLogin.class);
	    fragment.startActivityForResult(intent, 0);
	   }
	   else{
	    	AppUtils.showToast(orderlistmodel.getDesc());
	   }
	  }
    }
     else {
       // no answer at all (network failure)
       onFailure(null);
     }
}
    
  
}

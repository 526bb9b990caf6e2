/*
 * Shows the user's order history in one ListView that switches between purchase orders and chase
 * orders through a SwitchView, with paging, a no-data panel and a login redirect. lotteryType
 * decides which adapter is attached, which page counter moves and which flag each request gets.
 * For that reason, showPurchaseOrders and showChaseOrders set it before calling updateList and
 * reloadOrders. Requests are started with execute and report to callback objects that are handed
 * this fragment. skipRefresh links onActivityResult to onResume, so one reload can be skipped
 * after returning from another activity.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.LotteryTicketApplication;
import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.bean.ChaseNoOrderBean;
import com.mivaro.tv.lotteryticket.bean.ChaseNoOrderDetailBean;
import com.mivaro.tv.lotteryticket.bean.PurchasingOrderBean;
import com.mivaro.tv.lotteryticket.bean.PurchasingOrderDetailBean;
import com.mivaro.tv.lotteryticket.network.impl.ChaseOrderRequest;
import com.mivaro.tv.lotteryticket.network.impl.OrderDetailRequest;
import com.mivaro.tv.lotteryticket.network.impl.PurchaseOrderRequest;
import com.mivaro.tv.lotteryticket.ui.ActivityLogin;
import com.mivaro.tv.lotteryticket.ui.HomeActivity;
import com.mivaro.tv.lotteryticket.ui.adapter.ChaseOrderAdapter;
import com.mivaro.tv.lotteryticket.ui.adapter.PurchasingOrderAdapter;
import com.mivaro.tv.lotteryticket.ui.view.SwitchView;
import com.mivaro.tv.lotteryticket.util.ScaleUtil;

import java.util.ArrayList;

public class MyLotteryFramgment extends BaseFragment {

	/**
	 * Set in onAttach. The host must be a HomeActivity, or the cast there throws
	 * ClassCastException.
	 */
	HomeActivity homeActivity;
	ListView orderList;
	PurchasingOrderAdapter purchaseAdapter;
	ChaseOrderAdapter chaseAdapter;
	SwitchView switchView;
	LinearLayout noDataLayout;
	
	private TextView noDataText;
	private Button goBettingButton;
	
	//购买单
	public ArrayList<PurchasingOrderBean>  purchasingOrders = new ArrayList<PurchasingOrderBean>();
	public ArrayList<PurchasingOrderDetailBean>  purchasingOrderDetails = new ArrayList<PurchasingOrderDetailBean>();

	//追号单
	public ArrayList<ChaseNoOrderBean>  chaseOrders = new ArrayList<ChaseNoOrderBean>();
	public ArrayList<ChaseNoOrderDetailBean>   chaseOrderDetails = new ArrayList<ChaseNoOrderDetailBean>();
	
	
	//当前正在显示的单类型
	LotteryType lotteryType = LotteryType.Purchase_Order;
	
	int purchasePage = 1;
	int chasePage = 1;
	int selectedPosition = -1;
	String keyword = "";
	boolean loading = false;
	
	//是否需要跳过刷新
	private boolean skipRefresh = false;
	
	boolean detailLoading = false;
	
	OrderListener orderCallback = new MyLotteryOrderListener(this);
	
	//在标题按钮上按下键时焦点移到切换按钮
	private View.OnKeyListener tabKeyListener = new View.OnKeyListener(){

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// Only the ACTION_DOWN half of a D-pad down press moves focus to switchView and is
			// consumed. ACTION_UP and all other keys return false.
			if(keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN){
				switchView.requestFocus();
				return true;
			}	
			return false;
		}
		
	};
	
	private View.OnClickListener goBettingClick = new View.OnClickListener(){

		@Override
		public void onClick(View view) {
			// Looks up the lotto tab inside the host's titleBtnLayout and casts it to Button, so
			// the host layout must contain both ids with that view type.
			Button button = (Button)getActivity().findViewById(R.id.titleBtnLayout).findViewById(R.id.titleLotto);
			button.requestFocus();
		}
		
	};
	
	private void loadPurchaseOrders(int page, boolean chase){
		loading = true;
		
		PurchaseOrderRequest request = new PurchaseOrderRequest(homeActivity, page, chase);
		request.setCallback(new OrderListCallback(this));
		request.execute();
	}
	
	private void loadChaseOrders(String keyword){
		// working is true only while the chase list is on show. Within this class, the method is
		// called only from onActivityResult, when the login result carries FROM = 99.
		boolean working = lotteryType == LotteryType.Chase_Order;
		ChaseOrderRequest request = new ChaseOrderRequest(homeActivity, keyword, working);
		request.setCallback(new ChaseOrderCallback(this));
		request.execute();
	}
	
	private void reloadOrders(boolean first){
		// Without a login, this opens ActivityLogin with request code 0 and loads nothing.
		// onActivityResult case 0 continues after a successful login.
		if (!LotteryTicketApplication.getInstance().isLoggedIn()) {
			startActivityForResult(new Intent(homeActivity, ActivityLogin.class), 0);
			return;
		}
		if (lotteryType == LotteryType.Purchase_Order){
			// Example: with purchase page 1 on show, refreshOrders passes first = false, so
			// purchasePage becomes 2 and page 2 is requested. A show method resets the counter to
			// 1.
			if (first)
				purchasePage = 1;
			else
				purchasePage ++;
			
			loadPurchaseOrders(purchasePage, false);
		}else{
			if (first)
				chasePage = 1;
			else
				chasePage ++;
			
			loadPurchaseOrders(chasePage, true);
		}
		
	}
	
	
	final void showPurchaseOrders(){
		// Both the switch position and lotteryType change before updateList, so the matching
		// adapter is attached before page 1 reloads.
		switchView.switchToFirst();
		switchView.requestFocus();
		
		//先隐藏无数据提示
		noDataLayout.setVisibility(View.GONE);
		lotteryType = LotteryType.Purchase_Order;
		updateList(false);
		reloadOrders(true);
	}
	
	public final void loadOrderDetail(String pid, String gid){
		OrderDetailRequest request = null;
		if (lotteryType == LotteryType.Purchase_Order)
			request = new OrderDetailRequest(homeActivity, pid, gid, false);
		else
			request = new OrderDetailRequest(homeActivity, pid, gid, true);
		
		request.setCallback(new OrderDetailCallback(this));
		request.execute();
	}

	
	final void updateList(boolean focus){
		this.noDataLayout.setVisibility(View.INVISIBLE);
		if (lotteryType == LotteryType.Purchase_Order) {
			// When focus is requested, switchView takes focus first and then orderList asks for
			// it, so the list ends up focused if it can take focus.
			if(focus)
			{
				this.switchView.setFocusable(true);
				this.switchView.requestFocus();
			}
			
			orderList.setAdapter(purchaseAdapter);
			if (focus)
				orderList.requestFocus();
			
		} else {
			if(focus)
			{
				this.switchView.setFocusable(true);
				this.switchView.requestFocus();
			}
			
			orderList.setAdapter(chaseAdapter);
			if (focus)
				orderList.requestFocus();
		}
	}

	
	final void showChaseOrders() {
		switchView.switchToSecond();

		switchView.requestFocus();
		noDataLayout.setVisibility(View.GONE);
		lotteryType = LotteryType.Chase_Order;
		updateList(false);
		reloadOrders(true);
	}
	
	public final void refreshOrders(){
		reloadOrders(false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		//初始化追号单Adapter和购买单Adapter
		chaseAdapter = new ChaseOrderAdapter(homeActivity);
		purchaseAdapter = new PurchasingOrderAdapter(homeActivity);
		purchaseAdapter.setOrderListener(orderCallback);
		chaseAdapter.setOrderListener(orderCallback);
		
		orderList.setAdapter(purchaseAdapter);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than OK, including a cancelled login, sets skipRefresh so that the
		// following onResume does not reload.
		if (resultCode != Activity.RESULT_OK){
			skipRefresh = true;
			return;
		}
		
		switch(requestCode){
		case 0:{
			// Without FROM = 99, page 1 reloads here and skipRefresh stops onResume from repeating
			// the reload. With FROM = 99, chase orders load and skipRefresh stays false, so
			// onResume reloads too.
			if (data == null || data.getIntExtra("FROM", 0) != 99){
				skipRefresh = true;
				reloadOrders(true);
			}
			else
				loadChaseOrders(keyword);
			break;
		}
		case 1:{
			// skipRefresh stays false here as well, so the following onResume also reloads page 1.
			reloadOrders(true);
			homeActivity.refreshLoginState();
			break;
		}
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		homeActivity = (HomeActivity)getActivity();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.view_mylottery, container, false);

		LinearLayout contentLayout = (LinearLayout)view.findViewById(R.id.mylottery_content);
		ScaleUtil.scaleView(contentLayout);
		
		switchView = (SwitchView) view.findViewById(R.id.switch_btn);
		ScaleUtil.scaleView(switchView);
		switchView.setFocusable(true);
		
		orderList = (ListView) view.findViewById(R.id.mylottery_list);
		orderList.setItemsCanFocus(true);
		
		//无数据情况下
		noDataLayout = (LinearLayout) view.findViewById(R.id.mylottery_no_data);
		noDataText = (TextView) view.findViewById(R.id.no_data);
		goBettingButton = (Button) view.findViewById(R.id.go_betting);
		// 焦点处理
		goBettingButton.setNextFocusRightId(R.id.go_betting);
		goBettingButton.setNextFocusLeftId(R.id.go_betting);
			
		goBettingButton.setOnClickListener(goBettingClick);
		ScaleUtil.scaleView(goBettingButton);
		
		switchView.setOnSwitchListener(new MyLotterySwitchListener(this));
		
		// Adds the D-pad down handler to the host's my-lottery tab, which is cast to Button. This
		// depends on homeActivity being set in onAttach.
		Button button = (Button)homeActivity.findViewById(R.id.titleBtnLayout).findViewById(R.id.titleMyLottery);				
		button.setOnKeyListener(tabKeyListener);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		// skipRefresh applies to one resume only and is cleared below either way. A reload goes
		// back to page 1, clears both adapters' selection to -1 and scrolls the list to the top.
		if(!skipRefresh)
		{
			reloadOrders(true);
			if (chaseAdapter != null){
				chaseAdapter.notifyDataSetChanged();
				chaseAdapter.setSelectedPosition(-1);
			}
			
			if (purchaseAdapter != null){
				purchaseAdapter.setSelectedPosition(-1);
				purchaseAdapter.notifyDataSetChanged();
			}

			orderList.smoothScrollToPosition(0);
		}
		skipRefresh = false;
		super.onResume();
	}
	
	public enum LotteryType {
		Purchase_Order,     //购买单
		Chase_Order         //追号单
	}
}

/*
 * Lets the user pick coupons for one order in a full-screen popup, shows the amount left to pay,
 * and sends the chosen coupon numbers to a CouponCheckRequest. show clears every coupon's flag and
 * preselects the coupon when there is exactly one. Grid taps and useSelectedCoupons both rebuild
 * the selection with collectSelected and then call submitCoupons; taps also refresh the money
 * text. Any dismissal cancels both requests and reports releaseOrderLock to the callback.
 */
package com.mivaro.tv.lotteryticket.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.model.CouponModel;
import com.mivaro.tv.lotteryticket.network.impl.CouponCheckRequest;
import com.mivaro.tv.lotteryticket.network.impl.CouponQueryRequest;
import com.mivaro.tv.lotteryticket.ui.adapter.CouponAdapter;
import com.mivaro.tv.lotteryticket.util.AppUtils;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;
import com.mivaro.tv.lotteryticket.util.ToastUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Coupon picker for one order. setData must run before show, since show and the money text read
 * lotteryId, totalMoney and coupons. Selection lives in each CouponModel's select flag.
 */
public final class UseCouponsPopup {
    
    Context context;
    PopupWindow popupWindow;
    /**
     * Created on the first submit and reused afterwards with updated parameters; cancelled when
     * the popup closes.
     */
    CouponCheckRequest useCouponsRequest;
    CouponQueryRequest couponQueryRequest;
	private GridView couponsGrid;
	private TextView payMoneyText;
	private TextView totalMoneyText;
	private Button useNowButton;
	private View anchorView;
	CouponAdapter couponAdapter;
	
	String lotteryId;
	/**
	 * Order amount from setData, sent as String.valueOf, so an amount of 12 goes out as "12.0".
	 */
	double totalMoney = 0;
	
    /**
     * The caller's list itself is kept, so selection flags are written onto the caller's
     * CouponModel objects.
     */
    List<CouponModel> coupons;
    
    /**
     * Comma-joined numbers of the chosen coupons, rebuilt by collectSelected; empty means nothing
     * is chosen and no submit happens.
     */
    String selectedCouponNos = "";
    /**
     * Sum of the chosen coupons' remaining money; it may exceed totalMoney, and updateMoneyText
     * then floors the payment at 0.
     */
    double couponMoney = 0;
    int selectedCount = 0;
    
    ConfirmCallback callback;
    
    /**
     * Set by useSelectedCoupons and cleared by any grid tap, so it shows which path made the
     * latest submit.
     */
    boolean useNowPending = false;
    
    public UseCouponsPopup(Context parentContext, ConfirmCallback callback, View anchorView) {
        this.context = parentContext;
        this.callback = callback;
    	this.anchorView = anchorView;
        
        View gridLayout = LayoutInflater.from(this.context).inflate(R.layout.pop_use_coupons , null);
        popupWindow = new PopupWindow(gridLayout, LayoutParams.MATCH_PARENT,  
        		LayoutParams.MATCH_PARENT, true);  
        
        popupWindow.setBackgroundDrawable(new BitmapDrawable()); 
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        
        popupWindow.setOnDismissListener(dismissListener);
        ScreenAdapter.adaptView(gridLayout.findViewById(R.id.title_text));
        
        couponsGrid = (GridView)gridLayout.findViewById(R.id.coupons_grid);
        // Two columns of scaled width 670, with scaled gaps of 50 across and 40 down.
        couponsGrid.setSelector(R.drawable.coupons_selector);
        couponsGrid.setNumColumns(2);
        couponsGrid.setColumnWidth(ScreenAdapter.scaleInt(670));
        couponsGrid.setHorizontalSpacing(ScreenAdapter.scaleInt(50));
        couponsGrid.setVerticalSpacing(ScreenAdapter.scaleInt(40));
        couponsGrid.setOnItemClickListener(itemClickListener);
        couponAdapter = new CouponAdapter(this.context); 
        couponsGrid.setAdapter(couponAdapter);
        couponsGrid.setFocusable(true);
        ScreenAdapter.adaptView(couponsGrid);
        
        ScreenAdapter.adaptView(gridLayout.findViewById(R.id.money_layout));
        ScreenAdapter.adaptView(gridLayout.findViewById(R.id.pay_money_prefix_text));
		payMoneyText = (TextView)gridLayout.findViewById(R.id.pay_money_text);
		ScreenAdapter.adaptView(payMoneyText);
		ScreenAdapter.adaptView(gridLayout.findViewById(R.id.pay_money_suffix_text));
		totalMoneyText = (TextView)gridLayout.findViewById(R.id.total_money_text);
		ScreenAdapter.adaptView(totalMoneyText);
		
		ScreenAdapter.adaptView(gridLayout.findViewById(R.id.use_coupons_layout));
		useNowButton = (Button)gridLayout.findViewById(R.id.use_now_button);
		useNowButton.setFocusable(true);
		useNowButton.setOnClickListener(buttonClickListener);
		ScreenAdapter.adaptView(useNowButton);
		
		Button useLaterButton = (Button)gridLayout.findViewById(R.id.use_later_button);
		useLaterButton.setFocusable(true);
		useLaterButton.setOnClickListener(buttonClickListener);
		ScreenAdapter.adaptView(useLaterButton);
    }
    
    PopupWindow.OnDismissListener dismissListener = new UseCouponsDismissListener(this); 
        
    /**
     * Always two decimals: 7.5 becomes "7.50" and 12 becomes "12.00".
     */
    private static String formatMoney(double money) {
		DecimalFormat format = new DecimalFormat("0.00");
		return format.format(money);
	}
    
    AdapterView.OnItemClickListener itemClickListener = new UseCouponsItemClickListener(this);
    
    DialogInterface.OnClickListener dialogClickListener = new DialogConfirmListener(this);

    /**
     * Parameters are the order id, the total as text and the joined coupon numbers; a fresh
     * CouponRefreshCallback is attached before every execute.
     */
    void submitCoupons(String selectedCouponNos){
		if(useCouponsRequest == null){
			useCouponsRequest= new CouponCheckRequest(context, lotteryId, String.valueOf(totalMoney), selectedCouponNos);
		} else {
			useCouponsRequest.updateParams(lotteryId, String.valueOf(totalMoney), selectedCouponNos);
		}
		useCouponsRequest.setCallback(new CouponRefreshCallback(this));
		useCouponsRequest.execute();
	}
    
    /**
     * Rebuilds the selection first, so the decision uses the current flags; with none chosen it
     * shows a toast asking for a coupon and sends nothing.
     */
    void useSelectedCoupons() {
    	useNowPending = true;
    	selectedCount = collectSelected();
    	if (selectedCouponNos.length() > 0) {
    		submitCoupons(selectedCouponNos);
    	} else {
    		ToastUtils.showToast(context, "您还未选择用券哦~");
    	}
    }
    
    void queryCoupons() {
    	if (couponQueryRequest == null) {
    		couponQueryRequest = new CouponQueryRequest(context, lotteryId, String.valueOf(totalMoney));
    	} else {
    		couponQueryRequest.updateParams(lotteryId, String.valueOf(totalMoney));
    	}
    	couponQueryRequest.setCallback(new CouponSelectCallback(this));
    	couponQueryRequest.execute();
    }
    
    private View.OnClickListener buttonClickListener = new UseButtonClickListener(this);
    
    /**
     * Example: coupons A with remaining money "5" and C with "3.5" chosen, B not: couponMoney
     * becomes 8.5, selectedCouponNos becomes "A,C", and 2 is returned.
     */
    final int collectSelected() {
		couponMoney = 0;
		selectedCouponNos = "";
		StringBuilder sb = new StringBuilder();
		int cnt = 0;
		for (CouponModel coupon : coupons) {
			if (coupon.isSelect()) {
				couponMoney += AppUtils.parseDoubleSafe(coupon.getRemainMoney());
				sb.append(coupon.getCouponNo()+",");
				++ cnt;
			}
		}
		// Drops the trailing comma; skipped when nothing was chosen, leaving an empty string.
		if (sb.length() > 0) {
			sb.deleteCharAt(sb.length() - 1);
		}
		
		selectedCouponNos = sb.toString();
		return cnt;
	}
    
    /**
     * Example: a total of 10 with coupons worth 12 gives a payment of 0.00, while the breakdown
     * still shows 10.00 and 12.00.
     */
    final void updateMoneyText() {
    	double payMoney = totalMoney - couponMoney;
		if (payMoney < 0) {
			payMoney = 0;
		}
		payMoneyText.setText(formatMoney(payMoney));
		totalMoneyText.setText("(总额: " + formatMoney(totalMoney) + " - 券: " + formatMoney(couponMoney) + ")");
    }
    
    public final void show(){
    	if (popupWindow == null) {
			return;
		}
    	// Flags are cleared first so no selection carries over from an earlier show.
    	if (coupons != null) {
			for (CouponModel coupon : coupons) {
				coupon.setSelect(false);
			}
			couponAdapter.replaceItems(coupons);
			// A single coupon is chosen automatically and focus goes to the use-now button, but
			// show itself submits nothing.
			if (coupons.size() == 1) {
				coupons.get(0).setSelect(true);
				couponAdapter.notifyDataSetChanged();
				useNowButton.requestFocus();
				selectedCount = collectSelected();
				updateMoneyText();
			} else {
				// Zero or several coupons: nothing is chosen, the grid starts at item 0, and the
				// text shows the full total.
				couponsGrid.setSelection(0);
				couponAdapter.notifyDataSetChanged();
				couponMoney = 0;
				selectedCouponNos = "";
				updateMoneyText();
			}
			popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
		} else {
			// Without a list from setData the popup opens with the grid and money text left as
			// they were.
			popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
		}
	}

	public final void setData(String lotteryId, int amount, List<CouponModel> couponList) {
		this.lotteryId = lotteryId;
		// The int amount is widened to a double, and the money text is refreshed at once.
		this.totalMoney = amount;
		this.coupons = couponList;
		updateMoneyText();
	}

    /**
     * Passed to the callback on every dismiss; it starts as true and is true again after each
     * dismiss.
     */
    boolean releaseOrderLock = true;

    /**
     * Called before a dismiss that goes on to submit the order, so the dismiss does not reopen the
     * order gate.
     */
    void keepOrderLock() {
        releaseOrderLock = false;
    }
    
}

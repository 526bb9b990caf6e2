/*
 * Binds a list of lottery purchase orders to rows of a ListView-style view for a TV screen, and
 * can expand one row at a time to show that order's detail. Each row reuses its inflated view
 * through a BettingItemHolder kept in the view tag, and getView fills the header from the row's
 * PurchasingOrderModel. When the row is expanded, getView fills the detail area from the single
 * shared detailModel. Number games "01" and "50" are drawn as award balls and bet codes with a
 * count of bets, while game "72" loads a server page into a WebView after copying the HTTP
 * client's cookies into the WebView cookie store. Only setDetail notifies observers, so list and
 * selection changes appear only after it or another refresh.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.config.UrlConfig;
import com.mivaro.tv.lotteryticket.model.PurchasingOrderDetailModel;
import com.mivaro.tv.lotteryticket.model.PurchasingOrderModel;
import com.mivaro.tv.lotteryticket.network.http.NetworkClient;
import com.mivaro.tv.lotteryticket.ui.framgment.LotteryActionListener;
import com.mivaro.tv.lotteryticket.util.AppUtils;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.cookie.Cookie;

/**
 * Every row is laid out and filled again on each getView call, whether its view is new or
 * recycled, so no state from an earlier row is relied on except what the holder caches.
 */
public final class MyLotteryAdapter extends BaseAdapter {
	/**
	 * Detail of the order whose row is expanded. It stays null until setDetail is called and is
	 * shared by every row, so any row bound while it is set writes this same detail into its
	 * hidden detail views.
	 */
	PurchasingOrderDetailModel detailModel = null;
	/**
	 * Each element is cast to PurchasingOrderModel in getView, so the list must hold only that
	 * type.
	 */
	List<Object> items = new ArrayList<Object>();
	/**
	 * Position of the expanded row, or -1 when no row is expanded.
	 */
	int selectedPosition = -1;
	LotteryActionListener orderListener = null;
	private int lastPosition = -1;

	public final int getSelectedIndex() {
		return selectedPosition;
	}

	/**
	 * Calling this with the already selected position collapses it back to -1, so a second press
	 * on the same row toggles it closed. For example, 3 then 3 gives -1, and 3 then 5 gives 5. It
	 * does not notify observers, so the rows do not redraw until a refresh.
	 */
	public final void setSelectedIndex(int position) {
		if (selectedPosition != position) {
			selectedPosition = position;
		} else {
			selectedPosition = -1;
		}
	}

	public final void setDetail(PurchasingOrderDetailModel detailModel) {
		this.detailModel = detailModel;
		// Redraws all rows so the expanded row picks up the new detail.
		notifyDataSetChanged();
	}

	private LayoutInflater inflater = null;
	private Context context;

	public final void setOrderListener(LotteryActionListener orderListener) {
		this.orderListener = orderListener;
	}

	public MyLotteryAdapter(Context context) {
		this.context = context;
		// Created once here and reused for every row inflation in getView.
		inflater = LayoutInflater.from(this.context);
	}

	/**
	 * Keeps the given list itself. addOrderList later appends into that same list, so the caller's
	 * list changes too and must allow add. Neither method notifies observers.
	 */
	public final void setOrderList(List<Object> items) {
		this.items = items;
	}

	public final void addOrderList(List<Object> items) {
		this.items.addAll(items);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int postion) {
		return items.get(postion);
	}

	@Override
	public final long getItemId(int arg0) {
		return 0;
	}

	/**
	 * Computes the falling product n·(n-1)·…·(n-m+1), which is n!/(n-m)!, and returns 1 when m is
	 * 0. For example, permutations(8, 6) = 8·7·6·5·4·3 = 20160 and permutations(6, 6) = 720, so
	 * the two divide to 28, the number of ways to pick 6 from 8.
	 */
	private static int permutations(int n, int m) {
		int cnt = 1;
		for (int i = 0; i < m; i++) {
			cnt *= n--;
		}
		return cnt;
	}

	/**
	 * Copies every cookie held by the shared NetworkClient cookie store into the WebView
	 * CookieManager. This lets a page loaded in a WebView send the same cookies as the app's HTTP
	 * requests.
	 */
	private static void syncCookies(Context context) {
		CookieSyncManager cookieSyncManager = CookieSyncManager
				.createInstance(context);

		CookieManager cookieManager = CookieManager.getInstance();

		// Iterates over a copy of the store's list rather than the store's own list.
		List<Cookie> cookies = new ArrayList<Cookie>();
		cookies.addAll(NetworkClient.getInstance().getCookieStore().getCookies());
		for (Cookie cookie : cookies) {

			if (cookie != null) {

				String domain = cookie.getDomain();

				// Builds each cookie as "name=value;domain=domain" and keys it by that domain.
				// Path, expiry and other attributes are not carried over.
				String cookieValue = cookie.getName() + "=" + cookie.getValue()
						+ ";domain=" + domain;

				cookieManager.setCookie(domain, cookieValue);
				// Syncs after each cookie, which pushes the CookieManager contents to persistent
				// storage.
				cookieSyncManager.sync();
			}
		}
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		BettingItemHolder holder;
		// A new view has every child looked up once and cached in a holder stored as the view's
		// tag. A recycled view gets its holder back from the tag instead.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.item_mylottery, null);
			holder = new BettingItemHolder(this);
			// 订单列表
			holder.headerLayout = (LinearLayout) convertView
					.findViewById(R.id.mylottery_item);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.lottery_type);

			holder.numberInfoText = (TextView) convertView
					.findViewById(R.id.mylottery_pid);

			holder.dateText = (TextView) convertView
					.findViewById(R.id.payment_time);

			holder.amountText = (TextView) convertView
					.findViewById(R.id.payment);

			holder.totalMoneyText = (TextView) convertView
					.findViewById(R.id.lottery_state1);

			holder.statusText = (TextView) convertView
					.findViewById(R.id.lottery_state2);

			holder.iconImage = (ImageView) convertView
					.findViewById(R.id.down_img);

			// 订单详情
			holder.orderDetailLayout = (RelativeLayout) convertView
					.findViewById(R.id.order_detail);

			holder.actionButton = (Button) convertView
					.findViewById(R.id.go_betting);

			holder.detailContentLayout = (LinearLayout) convertView
					.findViewById(R.id.mylottery_detail);

			holder.purchasingTitleText = (TextView) convertView
					.findViewById(R.id.purchasing_title);
			// Detail text sizes are set only when the view is inflated, because nothing later in
			// getView changes them.
			holder.purchasingTitleText
					.setTextSize(ScreenAdapter.scaleTextSize(36.0F));

			holder.lotteryTitleText = (TextView) convertView
					.findViewById(R.id.lottery_title);
			holder.lotteryTitleText.setTextSize(ScreenAdapter
					.scaleTextSize(36.0F));

			holder.prizeMoneyText = (TextView) convertView
					.findViewById(R.id.prize_money);
			holder.prizeMoneyText.setTextSize(ScreenAdapter
					.scaleTextSize(36.0F));

			holder.lotteryPeriodText = (TextView) convertView
					.findViewById(R.id.lottery_period);
			holder.lotteryPeriodText.setTextSize(ScreenAdapter
					.scaleTextSize(36.0F));

			holder.paymentTimeDetailText = (TextView) convertView
					.findViewById(R.id.payment_time_detail);
			holder.paymentTimeDetailText
					.setTextSize(ScreenAdapter.scaleTextSize(36.0F));

			holder.paymentMoneyText = (TextView) convertView
					.findViewById(R.id.payment_money);
			holder.paymentMoneyText.setTextSize(ScreenAdapter
					.scaleTextSize(36.0F));

			holder.orderState1Text = (TextView) convertView
					.findViewById(R.id.order_state1);
			holder.orderState1Text.setTextSize(ScreenAdapter
					.scaleTextSize(36.0F));

			holder.orderState2Text = (TextView) convertView
					.findViewById(R.id.order_state2);
			holder.orderState2Text.setTextSize(ScreenAdapter
					.scaleTextSize(36.0F));

			holder.openPrizeInfoText = (TextView) convertView
					.findViewById(R.id.open_prize_info);
			holder.openPrizeInfoText.setTextSize(ScreenAdapter
					.scaleTextSize(36.0F));

			holder.bettingContentText = (TextView) convertView
					.findViewById(R.id.betting_content);
			holder.bettingContentText.setTextSize(ScreenAdapter
					.scaleTextSize(36.0F));

			holder.contentScroll = (ScrollView) convertView
					.findViewById(R.id.lottery_detail_scroll);

			holder.purchasingIdText = (TextView) convertView
					.findViewById(R.id.purchasing_id);
			holder.purchasingIdText.setTextSize(ScreenAdapter
					.scaleTextSize(36.0F));

			holder.lotteryPeriodInfoText = (TextView) convertView
					.findViewById(R.id.lottery_period_info);
			holder.lotteryPeriodInfoText.setTextSize(ScreenAdapter
					.scaleTextSize(36.0F));

			holder.paymentTimeInfoText = (TextView) convertView
					.findViewById(R.id.payment_time_info);
			holder.paymentTimeInfoText.setTextSize(ScreenAdapter
					.scaleTextSize(36.0F));

			holder.paymentMoneyInfoText = (TextView) convertView
					.findViewById(R.id.payment_money_info);
			holder.paymentMoneyInfoText.setTextSize(ScreenAdapter
					.scaleTextSize(36.0F));

			holder.orderState1InfoText = (TextView) convertView
					.findViewById(R.id.order_state1_info);
			holder.orderState1InfoText.setTextSize(ScreenAdapter
					.scaleTextSize(36.0F));

			holder.orderState2InfoText = (TextView) convertView
					.findViewById(R.id.order_state2_info);
			holder.orderState2InfoText.setTextSize(ScreenAdapter
					.scaleTextSize(36.0F));

			holder.prizeMoneyInfoText = (TextView) convertView
					.findViewById(R.id.prize_money_info);
			holder.prizeMoneyInfoText.setTextSize(ScreenAdapter
					.scaleTextSize(36.0F));

			holder.awardcodeLayout = (LinearLayout) convertView
					.findViewById(R.id.awardcode_layout);

			holder.waitingAwardText = (TextView) convertView
					.findViewById(R.id.waiting_award);

			holder.number1Text = (TextView) convertView
					.findViewById(R.id.number1);

			holder.number2Text = (TextView) convertView
					.findViewById(R.id.number2);

			holder.number3Text = (TextView) convertView
					.findViewById(R.id.number3);

			holder.number4Text = (TextView) convertView
					.findViewById(R.id.number4);

			holder.number5Text = (TextView) convertView
					.findViewById(R.id.number5);

			holder.number6Text = (TextView) convertView
					.findViewById(R.id.number6);

			holder.number7Text = (TextView) convertView
					.findViewById(R.id.number7);

			holder.bettingContentInfoLayout = (LinearLayout) convertView
					.findViewById(R.id.betting_content_info);

			// 彩票详情
			holder.digitalLotteryContentLayout = (LinearLayout) convertView
					.findViewById(R.id.digital_lottery_content);

			// 足球详情
			holder.footballOrderWebView = (WebView) convertView
					.findViewById(R.id.football_order_content);
			holder.footballOrderLayout = (LinearLayout) convertView
					.findViewById(R.id.football_order_layout);
			convertView.setTag(holder);
		} else {
			holder = (BettingItemHolder) convertView.getTag();

		}

		// Header sizes and margins are applied on every bind, for new and recycled views alike.
		ScreenAdapter.setSize(holder.headerLayout, Integer.MIN_VALUE,
				158);
		holder.titleText.setTextSize(ScreenAdapter
				.scaleTextSize(36.0F));
		ScreenAdapter.setSize(holder.titleText, 200,
				LayoutParams.WRAP_CONTENT);
		holder.numberInfoText.setTextSize(ScreenAdapter
				.scaleTextSize(36.0F));
		ScreenAdapter.setSize(holder.numberInfoText, 300,
				LayoutParams.WRAP_CONTENT);
		holder.dateText.setTextSize(ScreenAdapter
				.scaleTextSize(30.0F));
		ScreenAdapter.setSize(holder.dateText, 200,
				LayoutParams.WRAP_CONTENT);
		// The amount text is reset to size 36 here because the winning branch below shrinks it to
		// 30. Without this reset, a recycled row that once showed a win would keep the smaller
		// size.
		holder.amountText.setTextSize(ScreenAdapter
				.scaleTextSize(36.0F));
		ScreenAdapter.setSize(holder.amountText, 200,
				LayoutParams.WRAP_CONTENT);
		holder.totalMoneyText.setTextSize(ScreenAdapter
				.scaleTextSize(36.0F));
		ScreenAdapter.setSize(holder.totalMoneyText, 200,
				LayoutParams.WRAP_CONTENT);
		holder.statusText.setTextSize(ScreenAdapter.scaleTextSize(30.0F));
		ScreenAdapter.setSize(holder.statusText, 200,
				LayoutParams.WRAP_CONTENT);
		ScreenAdapter.setMargins(holder.titleText, 180,
				Integer.MIN_VALUE, Integer.MIN_VALUE,
				Integer.MIN_VALUE);
		ScreenAdapter
				.setMargins(holder.numberInfoText, 50, Integer.MIN_VALUE,
						Integer.MIN_VALUE, Integer.MIN_VALUE);
		ScreenAdapter.setMargins(holder.dateText, 50,
				Integer.MIN_VALUE, Integer.MIN_VALUE,
				Integer.MIN_VALUE);
		ScreenAdapter.setMargins(holder.amountText, 50,
				Integer.MIN_VALUE, Integer.MIN_VALUE,
				Integer.MIN_VALUE);
		ScreenAdapter.setMargins(holder.totalMoneyText, 50,
				Integer.MIN_VALUE, Integer.MIN_VALUE,
				Integer.MIN_VALUE);
		ScreenAdapter.setMargins(holder.statusText, 10,
				Integer.MIN_VALUE, Integer.MIN_VALUE,
				Integer.MIN_VALUE);

		// 订单详情
		ScreenAdapter.setSize(holder.detailContentLayout,
				1228, Integer.MIN_VALUE);
		ScreenAdapter.setMargins(holder.detailContentLayout,
				346, 0, 45, 0);

		// Order Information
		ScreenAdapter.setMargins(holder.purchasingTitleText,
				70, 45, Integer.MIN_VALUE, Integer.MIN_VALUE);

		ScreenAdapter
				.setMargins(holder.lotteryTitleText, 70, 40,
						Integer.MIN_VALUE, Integer.MIN_VALUE);

		ScreenAdapter
				.setMargins(holder.prizeMoneyText, 70, 40,
						Integer.MIN_VALUE, Integer.MIN_VALUE);

		ScreenAdapter
				.setMargins(holder.lotteryPeriodText, 70, 40,
						Integer.MIN_VALUE, Integer.MIN_VALUE);

		ScreenAdapter
				.setMargins(holder.paymentTimeDetailText, 70, 40,
						Integer.MIN_VALUE, Integer.MIN_VALUE);

		ScreenAdapter
				.setMargins(holder.paymentMoneyText, 70, 40,
						Integer.MIN_VALUE, Integer.MIN_VALUE);

		ScreenAdapter
				.setMargins(holder.orderState1Text, 70, 40,
						Integer.MIN_VALUE, Integer.MIN_VALUE);

		ScreenAdapter
				.setMargins(holder.orderState2Text, 70, 40,
						Integer.MIN_VALUE, Integer.MIN_VALUE);

		ScreenAdapter
				.setMargins(holder.openPrizeInfoText, 70,
						Integer.MIN_VALUE, Integer.MIN_VALUE,
						Integer.MIN_VALUE);

		ScreenAdapter
				.setMargins(holder.bettingContentText, 70,
						Integer.MIN_VALUE, Integer.MIN_VALUE,
						Integer.MIN_VALUE);
		ScreenAdapter
				.setMargins(holder.footballOrderWebView,
						Integer.MIN_VALUE, Integer.MIN_VALUE,
						20, Integer.MIN_VALUE);

		// Records in the holder which row it now shows. The same holder is handed to the focus
		// listener attached at the end of getView.
		holder.selectedIndex = position;
		{
			// The order's gid, icast, isReturn and orderStatus must be non-null, since equals is
			// called on each of them.
			PurchasingOrderModel data = (PurchasingOrderModel) items
					.get(position);
			String title = null;
			if (data.getGid().equals("01")) {
				title = "双色球";
			} else if (data.getGid().equals("50")) {
				title = "大乐透";
			} else if (data.getGid().equals("72")) {
				title = "竞彩足球";
			}
			if (title != null) {
				holder.titleText.setText(title);
			}
			holder.numberInfoText.setText("第" + data.getPid() + "期");
			if (data.getBuydate() != null) {
				holder.dateText.setText(data.getBuydate());
			}
			holder.totalMoneyText.setText("投注" + data.getMoney() + "元");
			// A row counts as a win only when icast is "3", isReturn is "2" and the parsed amoney
			// is above zero. A win shows the amount in red on two lines; otherwise the amount text
			// shows winStatus, with its colour restored for recycled rows.
			if (data.getIcast().equals("3") && data.getIsReturn().equals("2")
					&& AppUtils.parseDoubleSafe(data.getAmoney()) > 0D) {
				String amount = "中奖" + "\n" + data.getAmoney() + "元";
				holder.amountText
						.setTextColor(0xFFFF0000);
				holder.amountText
						.setTextSize(ScreenAdapter.scaleTextSize(30.0F));
				holder.amountText.setText(amount);
			} else {
				String winStatus = data.getWinStatus();
				holder.amountText.setTextColor(context.getResources().getColor(R.color.hall_title));
				holder.amountText.setText(winStatus);
			}

			holder.statusText.setText(data.getOrderStatus());
			// Only the row at selectedPosition shows the scrolling detail area, with its height
			// set to 480 through ScreenAdapter. Every other row hides it, including rows that were
			// expanded before being recycled.
			if (selectedPosition == -1 || selectedPosition != position) {
				holder.contentScroll.setVisibility(View.GONE);

			} else // 订单详情展开
			{
				holder.contentScroll.setVisibility(View.VISIBLE);
				holder.orderDetailLayout.setVisibility(View.VISIBLE);
				holder.orderDetailLayout.setFocusable(true);
				ScreenAdapter.setSize(holder.contentScroll,
						Integer.MIN_VALUE, 480);

			}

			// 彩票详情
			if (detailModel != null) {
				// The detail's gameid must be non-null. Games "01" and "50" fill the number-game
				// panel, "72" fills the football WebView, and any other id leaves both panels
				// untouched.
				String gameID = detailModel.getGameid();
				if (gameID.equals("01") || gameID.equals("50")) {
					holder.digitalLotteryContentLayout.setVisibility(View.VISIBLE);
					holder.footballOrderLayout.setVisibility(View.INVISIBLE);
					holder.purchasingIdText.setText(detailModel.getProjid());

					/* 设置彩种期数 */
					if (detailModel.getGameid().equals("01")) {
						holder.lotteryPeriodInfoText.setText("双色球  第" + detailModel.getPeriodid()
								+ "期");
					} else if (detailModel.getGameid().equals("50")) {
						holder.lotteryPeriodInfoText.setText("大乐透  第" + detailModel.getPeriodid()
								+ "期");
					} else if (detailModel.getGameid().equals("72")) // 世界杯
					{
						holder.lotteryPeriodInfoText.setText("世界杯  第" + detailModel.getPeriodid()
								+ "期");
					} else {
						return null;
					}

					/* 设置购买时间 */
					String orderTimeString = data.getBuydate();
					if (orderTimeString == null || TextUtils.isEmpty(orderTimeString)) {
						holder.paymentTimeInfoText.setText("--");
					} else {
						holder.paymentTimeInfoText.setText(orderTimeString);
					}

					/* 设置支付金额 */
					holder.paymentMoneyInfoText.setText(detailModel.getTmoney() + "元");

					/* 判断订单是否支付，看到尽头有是否“去支付”按钮 */
					if (data.getOrderStatus().equals("等待支付")) {

						ScreenAdapter.setSize(holder.actionButton,
								524, 80);

						ScreenAdapter.setMargins(holder.actionButton,
								Integer.MIN_VALUE, Integer.MIN_VALUE,
								32, Integer.MIN_VALUE);
						holder.actionButton
								.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
						holder.actionButton.setText("去支付");
					} else {
						ScreenAdapter.setSize(holder.actionButton,
								524, 80);

						ScreenAdapter.setMargins(holder.actionButton,
								Integer.MIN_VALUE, Integer.MIN_VALUE,
								32, Integer.MIN_VALUE);
						holder.actionButton
								.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
						holder.actionButton.setText("继续投注");

					}

					/* 设置是否中奖 */

					holder.orderState1InfoText.setText(data.getOrderStatus());

					holder.orderState2InfoText.setText(detailModel.getWinStatus());

					/* 开奖信息 */
					holder.prizeMoneyInfoText.setText(detailModel.getWinMoney());

					/* 开奖号码 */
					String[] awardCodes = splitCodes(detailModel.getAwardcode() == null ? "" : detailModel.getAwardcode());

					/* 没开奖 */
					if (TextUtils.isEmpty(detailModel.getAwardcode())) {
						holder.waitingAwardText.setText("等待开奖");
						holder.waitingAwardText
								.setTextSize(ScreenAdapter.scaleTextSize(30.0F));
						holder.waitingAwardText.setTextColor(0xFFFF0000);
						holder.waitingAwardText.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
						holder.waitingAwardText.setGravity(Gravity.LEFT);
						ScreenAdapter
								.setMargins(holder.waitingAwardText,
										70, Integer.MIN_VALUE,
										Integer.MIN_VALUE,
										Integer.MIN_VALUE);

						holder.waitingAwardText.setVisibility(View.VISIBLE);
						holder.awardcodeLayout.setVisibility(View.INVISIBLE);
					} else {
						/* 双色球开奖号码 */
						if (detailModel.getGameid().equals("01")) {
							holder.waitingAwardText.setVisibility(View.INVISIBLE);
							holder.awardcodeLayout.setVisibility(View.VISIBLE);
							holder.number1Text.setText(awardCodes[0]);
							holder.number1Text.setTextColor(0xFFFFFFFF);
							holder.number1Text
									.setBackgroundResource(R.drawable.red_ball); // 红球
							holder.number2Text.setText(awardCodes[1]);
							holder.number2Text.setTextColor(0xFFFFFFFF);
							holder.number2Text
									.setBackgroundResource(R.drawable.red_ball); // 红球
							holder.number3Text.setText(awardCodes[2]);
							holder.number3Text.setTextColor(0xFFFFFFFF);
							holder.number3Text
									.setBackgroundResource(R.drawable.red_ball); // 红球
							holder.number4Text.setText(awardCodes[3]);
							holder.number4Text.setTextColor(0xFFFFFFFF);
							holder.number4Text
									.setBackgroundResource(R.drawable.red_ball); // 红球
							holder.number5Text.setText(awardCodes[4]);
							holder.number5Text.setTextColor(0xFFFFFFFF);
							holder.number5Text
									.setBackgroundResource(R.drawable.red_ball); // 红球
							holder.number6Text.setText(awardCodes[5]);
							holder.number6Text.setTextColor(0xFFFFFFFF);
							holder.number6Text
									.setBackgroundResource(R.drawable.red_ball); // 红球
							holder.number7Text.setText(awardCodes[6]);
							holder.number7Text.setTextColor(0xFFFFFFFF);
							holder.number7Text
									.setBackgroundResource(R.drawable.blue_ball); // 蓝球

						}
						/* 大乐透开奖号码 */
						else if (detailModel.getGameid().equals("50")) {

							holder.waitingAwardText.setVisibility(View.INVISIBLE);
							holder.awardcodeLayout.setVisibility(View.VISIBLE);
							holder.number1Text.setText(awardCodes[0]);
							holder.number1Text.setTextColor(0xFFFFFFFF);
							holder.number1Text
									.setBackgroundResource(R.drawable.red_ball); // 红球
							holder.number2Text.setText(awardCodes[1]);
							holder.number2Text.setTextColor(0xFFFFFFFF);
							holder.number2Text
									.setBackgroundResource(R.drawable.red_ball); // 红球
							holder.number3Text.setText(awardCodes[2]);
							holder.number3Text.setTextColor(0xFFFFFFFF);
							holder.number3Text
									.setBackgroundResource(R.drawable.red_ball); // 红球
							holder.number4Text.setText(awardCodes[3]);
							holder.number4Text.setTextColor(0xFFFFFFFF);
							holder.number4Text
									.setBackgroundResource(R.drawable.red_ball); // 红球
							holder.number5Text.setText(awardCodes[4]);
							holder.number5Text.setTextColor(0xFFFFFFFF);
							holder.number5Text
									.setBackgroundResource(R.drawable.red_ball); // 红球
							holder.number6Text.setText(awardCodes[5]);
							holder.number6Text.setTextColor(0xFFFFFFFF);
							holder.number6Text
									.setBackgroundResource(R.drawable.blue_ball); // 蓝球
							holder.number7Text.setText(awardCodes[6]);
							holder.number7Text.setTextColor(0xFFFFFFFF);
							holder.number7Text
									.setBackgroundResource(R.drawable.blue_ball); // 蓝球
						}
					}

					// Views are added to this layout on every bind, so it is cleared first.
					// Otherwise a recycled row would pile up bet lines from earlier orders.
					holder.bettingContentInfoLayout.removeAllViews();

					/* 投注内容 */
					String ccodes = detailModel.getCcodes();
					// ccodes must contain a "|" followed later by a ":", or the substring calls
					// throw. Codes before "|" become red entries and codes between "|" and ":"
					// become blue entries. For example, "01,02,03,04,05,06|07:1" splits into six
					// red codes and one blue code.
					if (ccodes != null) {

						String beforeString = ccodes.substring(0, ccodes.indexOf("|"));
						String afterString = ccodes
								.substring(ccodes.indexOf("|") + 1, ccodes.indexOf(":"));

						String str1[] = splitCodes(beforeString);
						String str2[] = splitCodes(afterString);

						LinearLayout layout = new LinearLayout(context);
						LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						layout.setGravity(Gravity.LEFT);

						// Each red code gets its own TextView 50 scaled pixels wide. A spacer 10
						// pixels wide separates them from the blue codes that follow.
						for (int i = 0; i < str1.length; i++) {
							TextView textView = new TextView(context);
							textView.setWidth(ScreenAdapter.scalePixels(50));
							textView.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
							textView.setTextColor(0xFFFF0000);
							textView.setText(str1[i]);
							layout.addView(textView, layoutParams);
						}

						TextView mTextView = new TextView(context);
						mTextView.setWidth(ScreenAdapter.scalePixels(10));
						mTextView.setText("");
						mTextView.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
						layout.addView(mTextView, layoutParams);

						for (int i = 0; i < str2.length; i++) {
							TextView blueText = new TextView(context);
							blueText.setWidth(ScreenAdapter.scalePixels(50));
							blueText.setTextColor(0xFF0000FF);
							blueText.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
							blueText.setText(str2[i]);
							layout.addView(blueText, layoutParams);
						}

						TextView myTextView = new TextView(context);
						// More than seven codes in total is treated as a multiple bet and exactly
						// seven as a single bet. With fewer than seven, the summary view is still
						// added but left with no text.
						if ((str1.length + str2.length) > 7) {
							StringBuilder sb = new StringBuilder("  复式  ");
							int number1 = str1.length;
							int number2 = str2.length;
							int combin = 0;
							String gameid = detailModel.getGameid();
							// For "01" the bet count is C(reds, 6) times the blue count; for
							// example, 8 reds and 2 blues give 28·2 = 56. For "50" it is C(reds,
							// 5)·C(blues, 2), evaluated left to right; for example, 7 reds and 3
							// blues give 2520/120 = 21, then ·6 = 126, then /2 = 63.
							if ("01".equals(gameid)) {
								combin = permutations(number1, 6) / permutations(6, 6)
										* number2;
							} else if ("50".equals(gameid)) {
								combin = permutations(number1, 5) / permutations(5, 5)
										* permutations(number2, 2) / permutations(2, 2);
							}
							sb.append(combin).append("注  ").append(detailModel.getMulity())
									.append("倍");
							myTextView.setText(sb.toString());
						} else if ((str1.length + str2.length) == 7) {
							myTextView.setText(" 单式  1注  " + detailModel.getMulity() + "倍");
						}
						myTextView.setTextColor(context.getResources().getColor(R.color.announcement_text_color));
						myTextView.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
						layout.addView(myTextView);

						holder.bettingContentInfoLayout.addView(layout);
						ScreenAdapter.setMargins(layout, 70,
								Integer.MIN_VALUE, Integer.MIN_VALUE,
								Integer.MIN_VALUE);
					}
				} else if (gameID.equals("72")) // 在我中心足球详情
				{
					// The football branch swaps which panel is visible and sets the same button
					// size and margins as the number games.
					holder.digitalLotteryContentLayout.setVisibility(View.INVISIBLE);
					holder.footballOrderLayout.setVisibility(View.VISIBLE);

					ScreenAdapter.setSize(holder.actionButton,
							524, 80);

					ScreenAdapter.setMargins(holder.actionButton,
							Integer.MIN_VALUE, Integer.MIN_VALUE,
							32, Integer.MIN_VALUE);
					holder.actionButton
							.setTextSize(ScreenAdapter.scaleTextSize(36.0F));

					// 竞彩足球
					if (detailModel.getGameid().equals("72")) // 世界杯
					{
						if (data.getOrderStatus().equals("等待支付")) {
							holder.actionButton.setText("去支付");

						} else {
							holder.actionButton.setText("继续投注");

						}
					} else {

						holder.actionButton.setText("继续投注");

					}

					// Cookies are copied right before the page loads so that the WebView request
					// carries the app's current session cookies. This runs on every bind of a
					// football detail.
					syncCookies(context);
					// 启用WEBVIEW内JS特性
					final WebSettings webSettings = holder.footballOrderWebView.getSettings();
					webSettings.setJavaScriptEnabled(true);

					webSettings.setSavePassword(false);
					webSettings.setSaveFormData(false);
					webSettings.setSupportZoom(true);
					// No cache, so each bind fetches the detail page afresh instead of showing a
					// stored copy.
					webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

					// The page URL is built from the row's own order fields, sent as the query
					// parameters gid, hid and bid, not from detailModel.
					final String gid = data.getGid();
					final String projid = data.getProjid();
					final String ibuyid = data.getIbuyid();

					String m_url = UrlConfig.baseUrl
							+ "trade/ppboxDetail_pp.go?&gid=" + gid
							+ "&hid=" + projid + "&bid=" + ibuyid;

					holder.footballOrderWebView
							.setWebViewClient(new ResultWebViewClient(this));
					holder.footballOrderWebView.loadUrl(m_url);

				}
			}
		}

		// New listeners are attached on every bind, each holding this row's position and order. A
		// recycled view would otherwise react with the listeners of the row it showed before.
		holder.headerLayout.setFocusable(true);
		holder.headerLayout.setClickable(true);
		holder.headerLayout.setOnKeyListener(new OrderItemKeyListener(this, position,
				(PurchasingOrderModel) items.get(position)));
		holder.orderDetailLayout.setOnFocusChangeListener(new BettingItemFocusListener(this, holder));
		holder.orderDetailLayout.setOnKeyListener(new PurchaseOrderKeyListener(this,
				(PurchasingOrderModel) items.get(position), position));
		return convertView;
	}

	/**
	 * Treats "|" and "," alike as separators. For example, "01,02|03" gives ["01", "02", "03"],
	 * while an empty string gives a single empty entry.
	 */
	private static String[] splitCodes(String code) {
		code = code.replace("|", ",");
		return code.split(",");
	}
}

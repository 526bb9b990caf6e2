/*
 * Places orders from HomeActivity against LotteryServer, from the bet through to payment. bet logs
 * in, launches, closes the offer, waits for the random pick, optionally chooses a multiple and
 * clicks 付款. After that, orderAllowed must be false, which means the order gate has closed. What
 * follows depends on the account's state on the server: a QR popup (13800000002), a coupon popup
 * (13800000003), or the payment page directly (13800000001). Tests check the started
 * ActivityPayment intent and the orders that LotteryServer recorded.
 */
package com.mivaro.tv.lotteryticket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.Ui;
import com.mivaro.tv.lotteryticket.model.CouponModel;
import com.mivaro.tv.lotteryticket.network.http.NetworkClient;
import com.mivaro.tv.lotteryticket.util.AppUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.LotteryServer;

/** Placing an order (issue 5): user-info check, QR popup, coupons, submit, payment page, success popup. */
@RunWith(RobolectricTestRunner.class)
public class OrderFlowTest {

	@BeforeClass
	public static void startServer() {
		LotteryServer.start();
	}

	@Before
	public void resetServer() {
		LotteryServer.reset();
		NetworkClient.getInstance().clearCookies();
		HomeActivityTest.tvScreen();
	}

	/** Logs in, opens the launcher, closes the new-user offer and bets the double colour ball shown. */
	static HomeActivity bet(String account, int multiplePosition) throws Exception {
		HomeActivityTest.login(account);
		HomeActivity home = HomeActivityTest.launch();
		HomeActivityTest.waitForOffer(home).dismiss();
		GridView chosen = (GridView) home.findViewById(R.id.result_betting);
		// Seven cells: six reds and one blue.
		Ui.waitUntil("random pick", () -> chosen.getAdapter() != null && chosen.getAdapter().getCount() == 7);
		// A negative position skips the multiple popup.
		if (multiplePosition >= 0) {
			home.findViewById(R.id.multi_btm).performClick();
			GridView multiples = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
					.findViewById(R.id.multi_betting_grid);
			// Position 0 turns the single bet of 2 into an order of 4, as
			// checkedCouponLowersAmountAndGoesWithOrder shows.
			multiples.performItemClick(null, multiplePosition, multiplePosition);
		}
		pay(home);
		assertFalse("order started", home.orderAllowed);
		return home;
	}

	/** Clicks 付款 a second after the last click: the app drops quicker repeats, by the wall clock. */
	static void pay(HomeActivity home) throws Exception {
		// 1010 ms is just over the one-second window, which leaves a 10 ms margin.
		Thread.sleep(1010);
		home.findViewById(R.id.payment_btm).performClick();
	}

	static Intent waitForPaymentPage(HomeActivity home) throws Exception {
		// peekNextStartedActivity does not consume the intent, so the next line still gets it.
		// getNextStartedActivity then takes it off the queue.
		Ui.waitUntil("payment page", () -> shadowOf(home).peekNextStartedActivity() != null);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(ActivityPayment.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static PopupWindow waitForPopup(int viewId) throws Exception {
		Ui.waitUntil("popup with " + viewId, () -> {
			PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			// The latest popup may be a different one, such as the offer, so a popup counts only
			// if it is showing and contains viewId.
			return p != null && p.isShowing() && p.getContentView().findViewById(viewId) != null;
		});
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	static JSONObject onlyOrder(String account) throws Exception {
		JSONArray orders = new JSONArray(LotteryServer.orders(account));
		// The reset before each test means each account must have exactly one order.
		assertEquals(1, orders.length());
		return orders.getJSONObject(0);
	}

	/** Picks the coupon with that number in the coupon popup, as a click on its grid cell, and waits for the due amount. */
	static void pickCoupon(PopupWindow popup, String couponNo) throws Exception {
		GridView grid = (GridView) popup.getContentView().findViewById(R.id.coupons_grid);
		TextView due = (TextView) popup.getContentView().findViewById(R.id.pay_money_text);
		String before = due.getText().toString();
		ListAdapter adapter = grid.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// The coupon is found by its number rather than its position, because the grid follows
			// the server's order.
			if (couponNo.equals(((CouponModel) adapter.getItem(i)).getCouponNo())) {
				grid.performItemClick(null, i, i);
				// The text before the click is kept so that the wait can detect that the due
				// amount has changed.
				Ui.waitUntil("due amount", () -> !before.equals(due.getText().toString()));
				return;
			}
		}
		throw new AssertionError(couponNo + " not offered");
	}

	@Test
	public void completeInfoWithoutCouponsGoesToPaymentPage() throws Exception {
		HomeActivity home = bet("13800000001", -1);
		Intent intent = waitForPaymentPage(home);
		JSONObject order = onlyOrder("13800000001");
		assertEquals("01", order.getString("gid"));
		// One bet at 2.
		assertEquals(2, order.getInt("money"));
		assertFalse(order.getBoolean("paid"));
		String eppurl = intent.getStringExtra("eppurl");
		// The payment address ends with /epp/pay?projid= followed by the order's projid.
		assertTrue(eppurl, eppurl.endsWith("/epp/pay?projid=" + order.getString("projid")));
		assertEquals(order.getString("projid"), intent.getStringExtra("projid"));

		ActivityPayment payment = Robolectric.buildActivity(ActivityPayment.class, intent).setup().get();
		WebView page = (WebView) payment.findViewById(R.id.epp_recharge_webview);
		assertEquals(eppurl, shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void incompleteInfoShowsQrThenPaysOnceCompleted() throws Exception {
		HomeActivity home = bet("13800000002", -1);
		PopupWindow qr = waitForPopup(R.id.twocode_img);
		ImageView code = (ImageView) qr.getContentView().findViewById(R.id.twocode_img);
		Ui.waitUntil("QR code", () -> code.getDrawable() != null);
		// No payment page opens while the account information is incomplete.
		assertNull(shadowOf(home).peekNextStartedActivity());

		LotteryServer.completeInfo("13800000002");
		// Once the information is completed on the server, pay_button retries the order and must
		// reach the payment page.
		qr.getContentView().findViewById(R.id.pay_button).performClick();
		waitForPaymentPage(home);
		assertEquals(2, onlyOrder("13800000002").getInt("money"));
	}

	@Test
	public void checkedCouponLowersAmountAndGoesWithOrder() throws Exception {
		HomeActivity home = bet("13800000003", 0);
		PopupWindow coupons = waitForPopup(R.id.coupons_grid);
		assertEquals(3, ((GridView) coupons.getContentView().findViewById(R.id.coupons_grid)).getAdapter().getCount());
		pickCoupon(coupons, "CP0001");
		TextView due = (TextView) coupons.getContentView().findViewById(R.id.pay_money_text);
		// The order of 4 minus CP0001 leaves 2.00 due. The order itself keeps money 4 and records
		// coupon 2.
		assertEquals("2.00", due.getText().toString());

		coupons.getContentView().findViewById(R.id.use_now_button).performClick();
		waitForPaymentPage(home);
		JSONObject order = onlyOrder("13800000003");
		assertEquals(4, order.getInt("money"));
		assertEquals("CP0001", order.getString("couponNo"));
		assertEquals(2, order.getInt("coupon"));
		assertFalse(order.getBoolean("paid"));
	}

	@Test
	public void successfulPaymentShowsPopupAndWatchOrderOpensMyLottery() throws Exception {
		HomeActivity home = bet("13800000001", -1);
		Intent intent = waitForPaymentPage(home);
		ActivityPayment payment = Robolectric.buildActivity(ActivityPayment.class, intent).setup().get();
		LotteryServer.markPaid(intent.getStringExtra("projid"));
		WebView page = (WebView) payment.findViewById(R.id.epp_recharge_webview);
		// the paid page links back to the app's scheme
		String paidPage = LotteryServer.control(shadowOf(page).getLastLoadedUrl().substring(LotteryServer.address().length()));
		Matcher link = Pattern.compile("href=\"(com\\.mivaro\\.suninglottery://[^\"]+)\"").matcher(paidPage);
		assertTrue(paidPage, link.find());
		// Calls the client's shouldOverrideUrlLoading, as the WebView would on following the link.
		// The payment screen must then finish with RESULT_OK.
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link.group(1));
		assertTrue(payment.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());

		// Hands the payment result to the launcher as if ActivityPayment had returned it.
		shadowOf(home).receiveResult(intent, Activity.RESULT_OK, null);
		PopupWindow success = waitForPopup(R.id.watchorder_button);
		success.getContentView().findViewById(R.id.watchorder_button).performClick();
		assertFalse(success.isShowing());
		// The watch-order button closes the popup and switches to tab 4.
		Ui.waitUntil("my lottery tab", () -> home.isCurrentTab(4));
	}

	@Test
	public void couponCoveringAmountEndsPaidWithoutPaymentPage() throws Exception {
		HomeActivity home = bet("13800000003", -1);
		PopupWindow coupons = waitForPopup(R.id.coupons_grid);
		pickCoupon(coupons, "CP0002");
		// CP0002 covers the whole 2, so 0.00 is due. The order ends paid without any payment page.
		assertEquals("0.00", ((TextView) coupons.getContentView().findViewById(R.id.pay_money_text)).getText().toString());
		coupons.getContentView().findViewById(R.id.use_now_button).performClick();

		waitForPopup(R.id.watchorder_button);
		assertNull(shadowOf(home).peekNextStartedActivity());
		JSONObject order = onlyOrder("13800000003");
		assertTrue(order.getBoolean("paid"));
		assertEquals("CP0002", order.getString("couponNo"));
	}

	@Test
	public void failedCouponQueryOrSubmitAnswerWithoutPayAddressStillOpensPaymentPage() throws Exception {
		// queryCoupon_pp.go now answers "busy". The flow must still reach the payment page, with
		// an empty couponNo.
		LotteryServer.control("/control/answer?path=queryCoupon_pp.go&body=busy");
		waitForPaymentPage(bet("13800000003", -1));
		assertEquals("", onlyOrder("13800000003").getString("couponNo"));
		// submitOrder_pp.go now answers {"@code":"0"} without a pay address. The payment page
		// still opens, but with no eppurl extra. Different accounts keep onlyOrder at one order
		// each.
		LotteryServer.control("/control/answer?path=submitOrder_pp.go&body=%7B%22@code%22:%220%22%7D");
		assertNull(waitForPaymentPage(bet("13800000001", -1)).getStringExtra("eppurl"));
	}

	@Test
	public void failedTokenRequestToastsAndReopensTheGate() throws Exception {
		// A 500 from the token request must toast and reopen the order gate.
		LotteryServer.control("/control/answer?path=ppboxToken_pp.go&status=500");
		HomeActivity home = bet("13800000002", -1);
		Ui.waitUntil("toast", () -> AppUtils.toHalfWidth("用户token获取失败，请重试~").equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(home.orderAllowed);
	}

	@Test
	public void closingTheCouponPopupReopensTheGateAfterAnOrderWentThroughIt() throws Exception {
		HomeActivity home = bet("13800000003", -1);
		waitForPopup(R.id.coupons_grid).getContentView().findViewById(R.id.use_later_button).performClick();
		waitForPaymentPage(home);
		// Twice over, the gate reopens, 付款 brings the coupon popup back, and closing it must
		// reopen the gate for the next round.
		for (int i = 0; i < 2; i++) {
			Ui.waitUntil("order gate open", () -> home.orderAllowed);
			pay(home);
			// BACK closes the popup
			waitForPopup(R.id.coupons_grid).dismiss();
		}
	}
}

/*
 * Covers the my-lottery tab end to end against LotteryServer, which is started once per class and
 * reset before each test. openLoggedIn() moves focus to the tab, answers the login activity that
 * this starts, and passes its result back to HomeActivity. The list helpers then wait for rows,
 * scroll them into view and read their texts. Keys are sent to focused views, the way the remote
 * sends them. The last test builds the order models straight from JSON and uses no UI at all.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.Ui;
import com.mivaro.tv.lotteryticket.model.ChaseNoOrderDetailModel;
import com.mivaro.tv.lotteryticket.model.PurchasingOrderDetailModel;
import com.mivaro.tv.lotteryticket.model.PurchasingOrderModel;
import com.mivaro.tv.lotteryticket.network.http.NetworkClient;
import com.mivaro.tv.lotteryticket.ui.ActivityLogin;
import com.mivaro.tv.lotteryticket.ui.ActivityPayment;
import com.mivaro.tv.lotteryticket.ui.HomeActivity;
import com.mivaro.tv.lotteryticket.ui.adapter.MyLotteryAdapter;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stub.LotteryServer;

/** The my-lottery tab (issue 9): order lists behind login, paging, chase list, detail, paying, going to a game. */
@RunWith(RobolectricTestRunner.class)
public class MyLotteryFragmentTest {

	static final String ACCOUNT = "13800000001";
	static final String SINGLE = "01,02,03,04,05,06|07:1:1";

	@BeforeClass
	public static void startServer() {
		LotteryServer.start();
	}

	@Before
	public void resetServer() {
		LotteryServer.reset();
		// Clearing cookies stops a session left from an earlier test from skipping the login
		// screen.
		NetworkClient.getInstance().clearCookies();
	}

	/** Opens the launcher, moves to the my-lottery tab and logs in on the login screen it opens. */
	static HomeActivity openLoggedIn() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		home.findViewById(R.id.titleMyLottery).requestFocus();
		// Focusing the tab title is enough to start the login for a result when no one is signed
		// in.
		Ui.waitUntil("login screen", () -> shadowOf(home).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(ActivityLogin.class.getName(), started.intent.getComponent().getClassName());

		// Built from the same intent the home screen sent, so the login sees whatever extras the
		// tab passed.
		ActivityController<ActivityLogin> controller = Robolectric.buildActivity(ActivityLogin.class, started.intent).setup();
		ActivityLogin login = controller.get();
		((EditText) login.findViewById(R.id.user_name)).setText(ACCOUNT);
		((EditText) login.findViewById(R.id.user_password)).setText("abc12345");
		login.findViewById(R.id.login_button).performClick();
		Ui.waitUntil("login", login::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		// Hands the login's result back as HomeActivity's activity result; without it the tab
		// would not load its list.
		shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(login).getResultIntent());
		// closing the finished login screen stops its QR polling
		controller.pause().stop().destroy();
		return home;
	}

	static ListView list(HomeActivity home) {
		return (ListView) home.findViewById(R.id.mylottery_list);
	}

	static void waitForRows(HomeActivity home, int count) throws Exception {
		ListView list = list(home);
		// A child count above zero is also needed, so row() has laid-out rows to read and not only
		// an adapter count.
		Ui.waitUntil(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == count
				&& list.getChildCount() > 0);
	}

	/** The row shown at that list position (scrolled into view). */
	static View row(HomeActivity home, int position) throws Exception {
		ListView list = list(home);
		list.setSelection(position);
		Ui.waitUntil("row " + position, () -> position >= list.getFirstVisiblePosition()
				&& position <= list.getLastVisiblePosition());
		// ListView children are only the visible rows, so the index is shifted; with position 10
		// and row 3 first on screen, child 7 is returned.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** Moves the focus to the view and presses the key there, as the remote control does. */
	static void press(View view, int keyCode) {
		// The key is only sent if focus was actually taken, so a press cannot land on another
		// view.
		assertTrue(view.requestFocus());
		Ui.press(view, keyCode);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void loggedOutVisitGoesToLoginThenListsOrders() throws Exception {
		LotteryServer.addOrder(ACCOUNT, "01", SINGLE, 1, 2, 1, true);
		HomeActivity home = openLoggedIn();
		waitForRows(home, 1);
		View row = row(home, 0);
		assertEquals("双色球", text(row, R.id.lottery_type));
		assertEquals("投注2元", text(row, R.id.lottery_state1));
	}

	@Test
	public void elevenOrdersMakeTwoPagesWithTheirStatus() throws Exception {
		// This first order is the oldest; the list shows newest first, so it ends up at position
		// 10.
		LotteryServer.addOrder(ACCOUNT, "50", "01,02,03,04,05|06,07:1:1", 1, 2, 1, true);
		for (int i = 0; i < 10; i++) {
			LotteryServer.addOrder(ACCOUNT, "01", SINGLE, 1, 2, 1, false);
		}
		HomeActivity home = openLoggedIn();
		waitForRows(home, 10);
		// Row 0 is one of the later unpaid orders, added with false.
		assertEquals("等待支付", text(row(home, 0), R.id.lottery_state2));

		View last = row(home, 9).findViewById(R.id.mylottery_item);
		// Pressing down on the last of the ten rows is what loads the next page; the count then
		// goes from 10 to 11.
		press(last, KeyEvent.KEYCODE_DPAD_DOWN);
		waitForRows(home, 11);
		View oldest = row(home, 10);
		assertEquals("大乐透", text(oldest, R.id.lottery_type));
		assertEquals("出票成功", text(oldest, R.id.lottery_state2));
	}

	@Test
	public void chaseOrderListsUnderChase() throws Exception {
		// a chase of another game (福彩3D) is listed too
		LotteryServer.addOrder(ACCOUNT, "03", "1,2,3:1:1", 1, 6, 3, true);
		LotteryServer.addOrder(ACCOUNT, "01", SINGLE, 1, 6, 3, true);
		HomeActivity home = openLoggedIn();
		// Both orders were added with 3 as their sixth argument and are listed only under chase,
		// so the purchase list shows its empty view.
		Ui.waitUntil("empty purchase list", () -> home.findViewById(R.id.mylottery_no_data).isShown());

		View switchView = home.findViewById(R.id.mylottery_content).findViewById(R.id.switch_btn);
		// Pressing right on the switch changes the list to chase orders; both games appear, so
		// there are two rows.
		press(switchView, KeyEvent.KEYCODE_DPAD_RIGHT);
		waitForRows(home, 2);
		View row = row(home, 0);
		assertEquals("双色球", text(row, R.id.lottery_type));
		assertEquals("总共3期", text(row, R.id.mylottery_pid));
		assertEquals("投注6元", text(row, R.id.lottery_state1));
	}

	@Test
	public void centreOnRowExpandsItsDetail() throws Exception {
		// 8 red + 1 blue: C(8,6) x 1 = 28 bets
		String projid = LotteryServer.addOrder(ACCOUNT, "01", "01,02,03,04,05,06,07,08|09:1:1", 1, 56, 1, true);
		HomeActivity home = openLoggedIn();
		waitForRows(home, 1);
		press(row(home, 0).findViewById(R.id.mylottery_item), KeyEvent.KEYCODE_DPAD_CENTER);

		// The projid match makes sure the detail shown belongs to this order and is not a blank
		// placeholder.
		Ui.waitUntil("detail", () -> row(home, 0).findViewById(R.id.lottery_detail_scroll).getVisibility() == View.VISIBLE
				&& projid.equals(text(row(home, 0), R.id.purchasing_id)));
		View row = row(home, 0);
		assertEquals("等待开奖", text(row, R.id.waiting_award));
		assertEquals("继续投注", text(row, R.id.go_betting));
		// The first child holds the first bet; its first child is the first number, and its last
		// child is the summary text.
		ViewGroup bet = (ViewGroup) ((ViewGroup) row.findViewById(R.id.betting_content_info)).getChildAt(0);
		assertEquals("01", ((TextView) bet.getChildAt(0)).getText().toString());
		assertEquals("  复式  28注  1倍", ((TextView) bet.getChildAt(bet.getChildCount() - 1)).getText().toString());

		// a detail without the award code is not drawn yet either
		((MyLotteryAdapter) list(home).getAdapter()).setDetail(new PurchasingOrderDetailModel().builder(
				"{\"row\":{\"@gameid\":\"01\",\"@award\":\"0\",\"@ccodes\":\"01,02,03,04,05,06|07:1:1\"}}"));
		// After the detail is replaced, the wait goes on until the first bet row is redrawn with 9
		// children, and the award text must stay unchanged.
		Ui.waitUntil("6 + 1 numbers", () -> ((ViewGroup) ((ViewGroup) row(home, 0).findViewById(R.id.betting_content_info))
				.getChildAt(0)).getChildCount() == 9);
		assertEquals("等待开奖", text(row(home, 0), R.id.waiting_award));
	}

	@Test
	public void payingUnpaidOrderOpensPaymentPage() throws Exception {
		String projid = LotteryServer.addOrder(ACCOUNT, "01", SINGLE, 1, 2, 1, false);
		HomeActivity home = openLoggedIn();
		waitForRows(home, 1);
		press(row(home, 0).findViewById(R.id.mylottery_item), KeyEvent.KEYCODE_DPAD_CENTER);
		// On an unpaid order the detail's action text changes to the pay label.
		Ui.waitUntil("detail", () -> "去支付".equals(text(row(home, 0), R.id.go_betting)));

		press(row(home, 0).findViewById(R.id.order_detail), KeyEvent.KEYCODE_DPAD_CENTER);
		Ui.waitUntil("payment page", () -> shadowOf(home).peekNextStartedActivityForResult() != null);
		Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals(ActivityPayment.class.getName(), intent.getComponent().getClassName());
		// The payment page gets the order id and a pay URL built from LotteryServer's address and
		// that id.
		assertEquals(projid, intent.getStringExtra("projid"));
		assertEquals(LotteryServer.address() + "/epp/pay?projid=" + projid, intent.getStringExtra("eppurl"));
	}

	@Test
	public void goAndBetOpensFirstTab() throws Exception {
		HomeActivity home = openLoggedIn();
		Ui.waitUntil("empty view", () -> home.findViewById(R.id.mylottery_no_data).isShown());
		// With no orders, the empty view and its message are shown in place of the list.
		assertTrue(((TextView) home.findViewById(R.id.no_data)).getText().toString().startsWith("您还没有在TV上购买过彩票"));

		home.findViewById(R.id.mylottery_no_data).findViewById(R.id.go_betting).performClick();
		// The go-betting button in the empty view switches the home screen back to tab 0.
		Ui.waitUntil("tab 0", () -> home.isCurrentTab(0));
	}

	@Test
	public void winTextsReadThePrizeNotTheStake() throws Exception {
		// The stake field stays 6 while only the return field changes, so the win text is shown to
		// come from the return: 0 gives the lost text and 10 gives 10 with the currency sign.
		String period = "{\"@istate\":\"2\",\"@isreturn\":\"2\",\"@iamoney\":\"6\",\"@irmoney\":\"%s\"}";
		ChaseNoOrderDetailModel lost = new ChaseNoOrderDetailModel().builder(new JSONObject(String.format(period, "0")));
		assertEquals("未中奖", lost.getWinInfo());
		assertEquals("1", lost.getGroupData(0).get("wininfo"));
		assertEquals("10元", new ChaseNoOrderDetailModel().builder(new JSONObject(String.format(period, "10"))).getWinInfo());
		// An order with a nonzero amount and award state 2 reads as won.
		PurchasingOrderModel order = new PurchasingOrderModel().builder(new JSONObject(
				"{\"@award\":\"2\",\"@amoney\":\"12.50\",\"@istate\":\"1\"}"));
		assertEquals("已中奖", order.getWinStatus());
	}
}

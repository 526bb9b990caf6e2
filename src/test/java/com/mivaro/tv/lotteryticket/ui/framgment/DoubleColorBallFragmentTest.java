/*
 * Tests the double colour ball tab (tab 0) through a LottoScreen built on index 0: header data
 * from LotteryServer's period for game 01, bet counting with 6 red and 1 blue per bet, the
 * multiple and chase popups with their ceiling, clear, paying while logged out, the help popup and
 * remote focus from the title into the grids. Cell ids come from red and blue, so red(1) is 10000
 * and blue(16) is 20015. Each bet costs 2 yuan times the multiple times the chase periods, and a
 * change whose total passes the payment ceiling is refused.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.Ui;
import com.mivaro.tv.lotteryticket.util.LotteryConstants;
import com.mivaro.tv.lotteryticket.ui.ActivityLogin;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stub.LotteryServer;

/** Tab 0, 双色球: red 10000+, blue 20000+ cells. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
public class DoubleColorBallFragmentTest {

	@BeforeClass
	public static void startServer() {
		LotteryServer.start();
	}

	@Before
	public void resetServer() {
		LotteryServer.reset();
	}

	static int red(int n) {
		return 10000 + n - 1;
	}

	static int blue(int n) {
		return 20000 + n - 1;
	}

	@Test
	public void headerShowsPeriodDrawDayAndPoolFromTheStandIn() throws Exception {
		LottoScreen s = new LottoScreen(0);
		JSONObject period = new JSONObject(LotteryServer.period("01"));
		assertEquals("第" + period.getString("pid") + "期", s.text(R.id.lottery_periods));
		assertEquals("周" + LottoScreen.weekday(period.getString("et")) + "开奖", s.text(R.id.lottery_open_week));
		// The pool is shown as the server's value with '.00' appended.
		assertEquals(period.getString("pools") + ".00", s.text(R.id.lottery_prize_pool_num));
	}

	@Test
	public void pickingCountsTheBetsAndAPickPastTheCeilingIsRefused() throws Exception {
		LottoScreen s = new LottoScreen(0);
		// The tab can open with a bet already picked (the clear test prices 4 yuan without any
		// ball click), so tests that count balls clear first.
		s.click(R.id.clear_btm);
		s.balls(red(1), red(2), red(3), red(4), red(5), red(6), red(7), blue(1), blue(2));
		// C(7,6) x 2 = 14 bets
		assertEquals("28元", s.text(R.id.pay_result));
		// Multiple position 4 is 30 times: 28 × 30 = 840.
		s.pick(R.id.multi_btm, R.id.multi_betting_grid, 4);
		assertEquals("840元", s.text(R.id.pay_result));
		// priced as 8 red and 2 blue at 30 times: 3360 yuan
		s.balls(red(8));
		assertEquals("840元", s.text(R.id.pay_result));
		// red(8) is refused: the result row keeps 7 + 2 = 9 numbers and a limit_payment toast is
		// shown.
		assertEquals(9, s.count(R.id.result_betting));
		assertEquals(s.activity.getString(R.string.limit_payment), ShadowToast.getTextOfLatestToast());
		// a blue pick is priced as one more blue ball: 6 red and 6 blue at 30 times
		s.balls(red(7), blue(3), blue(4), blue(5), blue(6));
		assertEquals("360元", s.text(R.id.pay_result));
	}

	@Test
	public void twelveRedBallsStillTakeABlueBall() throws Exception {
		LottoScreen s = new LottoScreen(0);
		s.click(R.id.clear_btm);
		for (int n = 1; n <= 12; n++) {
			s.balls(red(n));
		}
		// C(12,6) × 1 blue = 924 bets, 924 × 2 = 1848.
		s.balls(blue(1));
		// C(12,6) = 924 bets
		assertEquals("1848元", s.text(R.id.pay_result));
	}

	@Test
	public void randomPickKeepsTheFullGridsWithSixRedAndOneBlue() throws Exception {
		LottoScreen s = new LottoScreen(0);
		s.click(R.id.clear_btm);
		s.click(R.id.random_btm);
		// Random keeps all 33 red and 16 blue cells and ticks 6 + 1, one 2-yuan bet.
		assertEquals(33, s.count(R.id.red_ball));
		assertEquals(16, s.count(R.id.blue_ball));
		assertEquals(6, s.picked(R.id.red_ball));
		assertEquals(1, s.picked(R.id.blue_ball));
		assertEquals(7, s.count(R.id.result_betting));
		assertEquals("2元", s.text(R.id.pay_result));
	}

	@Test
	public void multipleAndChaseChangeThePriceAndRollBackPastTheCeiling() throws Exception {
		LottoScreen s = new LottoScreen(0);
		s.click(R.id.clear_btm);
		// 6 red and 5 blue: 5 bets, 10 yuan.
		s.balls(red(1), red(2), red(3), red(4), red(5), red(6), blue(1), blue(2), blue(3), blue(4), blue(5));
		assertEquals("10元", s.text(R.id.pay_result));
		// Position 3 is 20 times: 10 × 20 = 200; chase position 8 is 10 periods, 2000.
		s.pick(R.id.multi_btm, R.id.multi_betting_grid, 3);
		assertEquals("20倍", s.text(R.id.multi_btm));
		assertEquals("200元", s.text(R.id.pay_result));
		s.pick(R.id.additional_btm, R.id.additional_betting_grid, 8);
		assertEquals("10期", s.text(R.id.additional_btm));
		assertEquals("2000元", s.text(R.id.pay_result));
		// Chase position 9 and multiple position 4 (30 times, 5 × 2 × 30 × 10 = 3000) both pass
		// the ceiling, so labels and total stay put.
		s.pick(R.id.additional_btm, R.id.additional_betting_grid, 9);
		assertEquals("10期", s.text(R.id.additional_btm));
		s.pick(R.id.multi_btm, R.id.multi_betting_grid, 4);
		assertEquals("20倍", s.text(R.id.multi_btm));
		assertEquals("2000元", s.text(R.id.pay_result));
	}

	@Test
	public void clearEmptiesTheSelectionAndTheMultiple() throws Exception {
		LottoScreen s = new LottoScreen(0);
		// No ball was clicked, yet position 0 (2 times) gives 4 yuan: one bet is picked from the
		// start.
		s.pick(R.id.multi_btm, R.id.multi_betting_grid, 0);
		assertEquals("4元", s.text(R.id.pay_result));
		s.click(R.id.clear_btm);
		assertEquals("0元", s.text(R.id.pay_result));
		assertEquals(0, s.count(R.id.result_betting));
		assertEquals(0, s.picked(R.id.red_ball) + s.picked(R.id.blue_ball));
		assertEquals(s.activity.getString(R.string.beitou_string), s.text(R.id.multi_btm));
		assertEquals(View.VISIBLE, s.page.findViewById(R.id.betting_text).getVisibility());
	}

	@Test
	public void payLoggedOutAsksForLoginThenTheOrderReachesTheStandIn() throws Exception {
		LottoScreen s = new LottoScreen(0);
		s.click(R.id.clear_btm);
		s.balls(red(1), red(5), red(12), red(18), red(25), red(33), blue(7));
		// Logged out, pay starts ActivityLogin for a result instead of sending the order.
		s.pay(R.id.payment_btm);
		ShadowActivity.IntentForResult login = shadowOf(s.activity).getNextStartedActivityForResult();
		assertEquals(ActivityLogin.class.getName(), login.intent.getComponent().getClassName());
		s.logIn();
		// After logIn, delivering RESULT_OK from the login screen resumes the payment and the
		// order reaches LotteryServer.
		shadowOf(s.activity).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
		JSONObject order = s.order();
		assertEquals("01", order.getString("gid"));
		// Numbers are zero-padded to two digits, reds joined by commas and '|' before the blue;
		// one bet is 2 yuan.
		assertEquals("01,05,12,18,25,33|07:1:1", order.getString("codes"));
		assertEquals(2, order.getInt("money"));
		assertEquals(new JSONObject(LotteryServer.period("01")).getString("pid"), order.getString("pid"));
	}

	@Test
	public void helpShowsTheRulePagesAndTheRemoteMovesBetweenHelpAndGrid() throws Exception {
		LottoScreen s = new LottoScreen(0);
		View cell = s.page.findViewById(red(6));
		View help = s.page.findViewById(R.id.help);
		assertTrue(cell.requestFocus());
		// UP from red(6) reaches help, and DOWN returns to the same cell.
		Ui.press(cell, KeyEvent.KEYCODE_DPAD_UP);
		assertTrue(help.isFocused());
		Ui.press(help, KeyEvent.KEYCODE_DPAD_DOWN);
		assertTrue(cell.isFocused());
		s.click(R.id.help);
		PopupWindow popup = s.activity.getPopupWindow();
		assertTrue(popup.isShowing());
		WebView page = (WebView) popup.getContentView().findViewById(R.id.lottery_point);
		assertEquals("file:///android_asset/doublecolor_declare.html", shadowOf(page).getLastLoadedUrl());
		Ui.press(popup.getContentView().findFocus(), KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals("file:///android_asset/doublecolor.html", shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void theRemoteGoesFromTheTitleIntoTheGridsAndTheButtons() throws Exception {
		LottoScreen s = new LottoScreen(0);
		// a fresh start: no cell remembered yet
		LotteryConstants.defaultCode = 10000;
		View window = s.activity.getWindow().getDecorView();
		// Focus starts on the tab's title; DOWN reaches help, red(1), then one row of 9 red cells
		// at a time (10, 19, 28), then 倍投 and the chase button below it, from which RIGHT runs
		// along 机选, clear and pay.
		assertEquals(R.id.titleDoubleColorBall, window.findFocus().getId());
		Ui.walk(window, KeyEvent.KEYCODE_DPAD_DOWN, R.id.help, KeyEvent.KEYCODE_DPAD_DOWN, red(1),
				KeyEvent.KEYCODE_DPAD_DOWN, red(10), KeyEvent.KEYCODE_DPAD_DOWN, red(19), KeyEvent.KEYCODE_DPAD_DOWN,
				red(28), KeyEvent.KEYCODE_DPAD_DOWN, R.id.multi_btm, KeyEvent.KEYCODE_DPAD_DOWN, R.id.additional_btm,
				KeyEvent.KEYCODE_DPAD_RIGHT, R.id.random_btm, KeyEvent.KEYCODE_DPAD_RIGHT, R.id.clear_btm,
				KeyEvent.KEYCODE_DPAD_RIGHT, R.id.payment_btm);
	}
}

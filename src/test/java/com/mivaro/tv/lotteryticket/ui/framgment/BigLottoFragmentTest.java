/*
 * Tests the big lotto betting tab (tab 1) through a LottoScreen built on tab index 1: header data
 * from LotteryServer, bet counting as balls are clicked, the multiple and chase popups, the 追加
 * check box, clear, payment and remote focus moves. Cell ids come from red and blue, so red(1) is
 * 30000 and blue(12) is 40011. Totals in these tests follow 2 yuan a bet, 3 with 追加, times the
 * multiple and the chase periods, and a change whose total would pass the payment ceiling is
 * refused and leaves the screen as it was.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.Ui;
import com.mivaro.tv.lotteryticket.util.LotteryConstants;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.LotteryServer;

/** Tab 1, 大乐透: front 30000+, back 40000+ cells. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
public class BigLottoFragmentTest {

	@BeforeClass
	public static void startServer() {
		LotteryServer.start();
	}

	@Before
	public void resetServer() {
		LotteryServer.reset();
	}

	static int red(int n) {
		return 30000 + n - 1;
	}

	static int blue(int n) {
		return 40000 + n - 1;
	}

	@Test
	public void headerShowsPeriodDrawDayAndPoolFromTheStandIn() throws Exception {
		LottoScreen s = new LottoScreen(1);
		JSONObject period = new JSONObject(LotteryServer.period("50"));
		assertEquals("第" + period.getString("pid") + "期", s.text(R.id.lottery_periods));
		assertEquals("周" + LottoScreen.weekday(period.getString("et")) + "开奖", s.text(R.id.lottery_open_week));
		// Big lotto shows the pool with thousands separators rather than the raw server value.
		assertEquals(String.format("%,d", Long.parseLong(period.getString("pools"))), s.text(R.id.lottery_prize_pool_num));
	}

	@Test
	public void pickingCountsTheBetsAndAPickPastTheCeilingIsRefused() throws Exception {
		LottoScreen s = new LottoScreen(1);
		// This tab opens with nothing picked: the count below reaches exactly 7 + 2 = 9 without a
		// clear.
		s.balls(red(1), red(2), red(3), red(4), red(5), red(6), red(7), blue(1), blue(2));
		// C(7,5) x C(2,2) = 21 bets
		assertEquals("42元", s.text(R.id.pay_result));
		// Multiple grid position 4 is 30 times: 42 × 30 = 1260.
		s.pick(R.id.multi_btm, R.id.multi_betting_grid, 4);
		assertEquals("1260元", s.text(R.id.pay_result));
		// priced as 8 front and 2 back at 30 times: 3360 yuan
		s.balls(red(8));
		assertEquals("1260元", s.text(R.id.pay_result));
		// The refused ball is not added: the result row still holds 7 + 2 = 9 numbers, and a
		// limit_payment toast is shown.
		assertEquals(9, s.count(R.id.result_betting));
		assertEquals(s.activity.getString(R.string.limit_payment), ShadowToast.getTextOfLatestToast());
		// a back pick is priced as one more back number: 5 front and 5 back, C(5,2) = 10 bets
		s.balls(red(7), red(6), blue(3), blue(4), blue(5));
		assertEquals("600元", s.text(R.id.pay_result));
	}

	@Test
	public void twelveFrontNumbersStillTakeTheBackNumbers() throws Exception {
		LottoScreen s = new LottoScreen(1);
		for (int n = 1; n <= 12; n++) {
			s.balls(red(n));
		}
		// Twelve front numbers still accept back picks; C(2,2) = 1, so each front combination is
		// one 2-yuan bet.
		s.balls(blue(1), blue(2));
		// C(12,5) = 792 bets
		assertEquals("1584元", s.text(R.id.pay_result));
	}

	@Test
	public void randomPickKeepsTheFullGridsWithFiveFrontAndTwoBack() throws Exception {
		LottoScreen s = new LottoScreen(1);
		s.click(R.id.random_btm_lotto);
		// The grids keep all 35 front and 12 back cells; exactly 5 and 2 are ticked, one bet at 2
		// yuan.
		assertEquals(35, s.count(R.id.red_ball_lotto));
		assertEquals(12, s.count(R.id.blue_ball_lotto));
		assertEquals(5, s.picked(R.id.red_ball_lotto));
		assertEquals(2, s.picked(R.id.blue_ball_lotto));
		assertEquals(7, s.count(R.id.result_betting));
		assertEquals("2元", s.text(R.id.pay_result));
	}

	@Test
	public void multipleAndChaseChangeThePriceAndRollBackPastTheCeiling() throws Exception {
		LottoScreen s = new LottoScreen(1);
		// 5 front and 5 back: one front combination times C(5,2).
		s.balls(red(1), red(2), red(3), red(4), red(5), blue(1), blue(2), blue(3), blue(4), blue(5));
		// C(5,2) = 10 bets
		assertEquals("20元", s.text(R.id.pay_result));
		// Multiple position 2 is 10 times and chase position 8 is 10 periods: 10 bets × 2 × 10 ×
		// 10 = 2000.
		s.pick(R.id.multi_btm, R.id.multi_betting_grid, 2);
		assertEquals("10倍", s.text(R.id.multi_btm));
		s.pick(R.id.additional_btm, R.id.additional_betting_grid, 8);
		assertEquals("10期", s.text(R.id.additional_btm));
		assertEquals("2000元", s.text(R.id.pay_result));
		// Multiple position 3 and chase position 11 would each push the total past the ceiling, so
		// both labels stay at 10 and the total at 2000.
		s.pick(R.id.multi_btm, R.id.multi_betting_grid, 3);
		assertEquals("10倍", s.text(R.id.multi_btm));
		s.pick(R.id.additional_btm, R.id.additional_betting_grid, 11);
		assertEquals("10期", s.text(R.id.additional_btm));
		// 追加 would make it 3000 yuan: it unticks itself
		s.click(R.id.lotto_additional);
		assertFalse(((CheckBox) s.page.findViewById(R.id.lotto_additional)).isChecked());
		assertEquals("2000元", s.text(R.id.pay_result));
	}

	@Test
	public void additionalBetCostsThreeYuanABet() throws Exception {
		LottoScreen s = new LottoScreen(1);
		s.click(R.id.random_btm_lotto);
		// Position 0 is 2 times: one bet is 2 × 2 = 4; 追加 makes it 3 × 2 = 6, and a second click
		// returns to 4.
		s.pick(R.id.multi_btm, R.id.multi_betting_grid, 0);
		assertEquals("4元", s.text(R.id.pay_result));
		s.click(R.id.lotto_additional);
		assertEquals("6元", s.text(R.id.pay_result));
		s.click(R.id.lotto_additional);
		assertEquals("4元", s.text(R.id.pay_result));
	}

	@Test
	public void clearEmptiesTheSelectionTheMultipleAndTheAdditionalBet() throws Exception {
		LottoScreen s = new LottoScreen(1);
		s.click(R.id.random_btm_lotto);
		// Clear must undo all three: the random pick, the 追加 tick and the multiple, whose label
		// goes back to beitou_string.
		s.click(R.id.lotto_additional);
		s.pick(R.id.multi_btm, R.id.multi_betting_grid, 0);
		assertEquals("6元", s.text(R.id.pay_result));
		s.click(R.id.clear_btm_lotto);
		assertEquals("0元", s.text(R.id.pay_result));
		assertEquals(0, s.count(R.id.result_betting));
		assertEquals(0, s.picked(R.id.red_ball_lotto) + s.picked(R.id.blue_ball_lotto));
		assertFalse(((CheckBox) s.page.findViewById(R.id.lotto_additional)).isChecked());
		assertEquals(s.activity.getString(R.string.beitou_string), s.text(R.id.multi_btm));
	}

	@Test
	public void payLoggedInSendsTheOrderWithTheAdditionalBetToTheStandIn() throws Exception {
		LottoScreen s = new LottoScreen(1);
		s.logIn();
		s.balls(red(1), red(2), red(3), red(4), red(5), blue(6), blue(7));
		s.click(R.id.lotto_additional);
		s.pay(R.id.payment_btm_lotto);
		// The order is read back from LotteryServer; its pid must match the period served for game
		// 50.
		JSONObject order = s.order();
		assertEquals("50", order.getString("gid"));
		// Numbers go as two-digit values joined by commas, front and back split by '|'; with 追加
		// one bet costs 3 yuan.
		assertEquals("01,02,03,04,05|06,07:2:1", order.getString("codes"));
		assertEquals(3, order.getInt("money"));
		assertEquals(new JSONObject(LotteryServer.period("50")).getString("pid"), order.getString("pid"));
	}

	@Test
	public void helpShowsTheRulePagesAndTheRemoteMovesBetweenHelpAndGrid() throws Exception {
		LottoScreen s = new LottoScreen(1);
		View cell = s.page.findViewById(red(6));
		View help = s.page.findViewById(R.id.help_lotto);
		// UP from a top-row cell reaches help, and DOWN from help returns to that same cell.
		assertTrue(cell.requestFocus());
		Ui.press(cell, KeyEvent.KEYCODE_DPAD_UP);
		assertTrue(help.isFocused());
		Ui.press(help, KeyEvent.KEYCODE_DPAD_DOWN);
		assertTrue(cell.isFocused());
		s.click(R.id.help_lotto);
		PopupWindow popup = s.activity.getPopupWindow();
		assertTrue(popup.isShowing());
		WebView page = (WebView) popup.getContentView().findViewById(R.id.lottery_point);
		// The popup first loads the declaration page; RIGHT from the popup's focused view turns to
		// the rules page.
		assertEquals("file:///android_asset/bigluck_declare.html", shadowOf(page).getLastLoadedUrl());
		Ui.press(popup.getContentView().findFocus(), KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals("file:///android_asset/bigluck.html", shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void theRemoteMovesCellByCellAcrossBothGridsToTheButtons() throws Exception {
		LottoScreen s = new LottoScreen(1);
		// a fresh start: no cell remembered yet
		LotteryConstants.defaultCode = 10000;
		View window = s.activity.getWindow().getDecorView();
		Ui.walk(window, KeyEvent.KEYCODE_DPAD_DOWN, R.id.help_lotto, KeyEvent.KEYCODE_DPAD_DOWN, red(2));
		// Front rows hold 9 cells: RIGHT runs red(2) to red(9), then crosses into the back grid at
		// blue(1), where CENTER picks it.
		for (int n = 3; n <= 9; n++) {
			Ui.walk(window, KeyEvent.KEYCODE_DPAD_RIGHT, red(n));
		}
		Ui.walk(window, KeyEvent.KEYCODE_DPAD_RIGHT, blue(1), KeyEvent.KEYCODE_DPAD_CENTER, blue(1));
		assertEquals(1, s.picked(R.id.blue_ball_lotto));
		// LEFT leads from blue(1) back through red(9) to red(1); the walk after the loop goes DOWN
		// a row of 9 at a time (1, 10, 19, 28) to 倍投, and at the end LEFT from 机选 reaches the
		// chase button, with 倍投 above it.
		for (int n = 9; n >= 1; n--) {
			Ui.walk(window, KeyEvent.KEYCODE_DPAD_LEFT, red(n));
		}
		// 追加 lies right of 倍投 and above 机选
		Ui.walk(window, KeyEvent.KEYCODE_DPAD_DOWN, red(10), KeyEvent.KEYCODE_DPAD_DOWN, red(19),
				KeyEvent.KEYCODE_DPAD_DOWN, red(28), KeyEvent.KEYCODE_DPAD_DOWN, R.id.multi_btm,
				KeyEvent.KEYCODE_DPAD_RIGHT, R.id.lotto_additional, KeyEvent.KEYCODE_DPAD_DOWN, R.id.random_btm_lotto,
				KeyEvent.KEYCODE_DPAD_RIGHT, R.id.clear_btm_lotto, KeyEvent.KEYCODE_DPAD_RIGHT, R.id.payment_btm_lotto,
				KeyEvent.KEYCODE_DPAD_LEFT, R.id.clear_btm_lotto, KeyEvent.KEYCODE_DPAD_LEFT, R.id.random_btm_lotto,
				KeyEvent.KEYCODE_DPAD_LEFT, R.id.additional_btm, KeyEvent.KEYCODE_DPAD_UP, R.id.multi_btm);
	}
}

/*
 * Exercises the football betting tab (tab 2) of HomeActivity against LotteryServer: the match list
 * and recent scores, ticking outcomes and the bet summary, the pass-mode and multiple popups, the
 * payment ceiling, matches expiring on a countdown, the random panda pick, submitting after login,
 * and a few model and prize calculations called directly. Outcome cells have ids 100000 + row × 10
 * + col, so row 2 客胜 is 100022. The summary reads bets × multiple = yuan at 2 yuan a bet, and the
 * top prize takes the highest ticked odds of each match in a combination, multiplies them, sums
 * over all combinations and multiplies by 2 yuan and the multiple.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.LotteryTicketApplication;
import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.Ui;
import com.mivaro.tv.lotteryticket.model.SportsLotteryChildInfo;
import com.mivaro.tv.lotteryticket.model.SportsModel;
import com.mivaro.tv.lotteryticket.network.impl.PasswordLoginRequest;
import com.mivaro.tv.lotteryticket.network.impl.ResultCallback;
import com.mivaro.tv.lotteryticket.ui.ActivityLogin;
import com.mivaro.tv.lotteryticket.ui.HomeActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import stub.LotteryServer;

/**
 * The football tab (竞彩足球 胜平负) against the stand-in, whose matches (stubs/data/matches.txt) are
 * listed by closing time: row 0 阿森纳-切尔西 2.10/3.25/3.05, row 1 皇家马德里-巴塞罗那 2.45/3.40/2.55,
 * row 2 拜仁慕尼黑-多特蒙德 1.62/3.90/4.50, row 3 国际米兰-AC米兰 2.30/3.10/2.95.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class FootballBettingFragmentTest {

	private HomeActivity activity;
	private FootballBettingFragment fragment;

	@BeforeClass
	public static void startServer() {
		LotteryServer.start();
	}

	@Before
	public void resetServer() {
		LotteryServer.reset();
	}

	/** Launches the home screen and moves the focus onto the 竞彩足球 title, as the remote does. */
	private void openFootballTab() throws Exception {
		activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
		activity.focusTab(2);
		fragment = (FootballBettingFragment) activity.fragments.get(2);
		// Both conditions must hold before tests read the fragment: row 0's first cell is bound,
		// and dayIndex has reached -3.
		Ui.waitUntil("match rows on screen", () -> fragment.gameList.findViewById(100000) != null
				&& fragment.dayIndex == -3);
		// Robolectric reports the activity window as GONE; a device reports it VISIBLE, which lets the countdown tick
		activity.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
	}

	private TextView text(int id) {
		return (TextView) fragment.rootView.findViewById(id);
	}

	private void click(View view) {
		assertNotNull(view);
		// Idling the main looper runs what the click posted, such as summary updates, before the
		// caller checks anything.
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks an outcome cell: col 0 主胜, 1 平, 2 客胜. */
	private void tick(int row, int col) {
		// Row 1 col 2 is cell 100012.
		click(fragment.gameList.findViewById(100000 + row * 10 + col));
	}

	private void waitText(final int id, final String expected) throws Exception {
		try {
			// If the wait times out, the assert in finally replaces that error with a comparison
			// that shows the text actually on screen.
			Ui.waitUntil(expected, () -> expected.equals(text(id).getText().toString()));
		} finally {
			assertEquals(expected, text(id).getText().toString());
		}
	}

	private PopupWindow popup() {
		// Only the newest popup the application has shown is reachable this way.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** Clicks item position of the grid shown in the latest popup. */
	private void clickGridItem(int gridId, int position) throws Exception {
		final GridView grid = (GridView) popup().getContentView().findViewById(gridId);
		// GridView builds its children at layout, so the click waits for them; the position also
		// serves as the item id.
		Ui.waitUntil("popup grid laid out", () -> grid.getChildCount() > 0);
		grid.performItemClick(grid.getChildAt(position), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void matchListAndLatestScoresComeFromTheServer() throws Exception {
		openFootballTab();
		ListView list = fragment.gameList;
		// 8 matches in the adapter, though the class comment names only rows 0 to 3.
		assertEquals(8, list.getAdapter().getCount());
		View row0 = list.getChildAt(0);
		assertEquals("阿森纳", ((TextView) row0.findViewById(R.id.host_name)).getText().toString());
		assertEquals("切尔西", ((TextView) row0.findViewById(R.id.guest_name)).getText().toString());
		assertEquals("赔率 2.10", ((TextView) row0.findViewById(R.id.win_odds)).getText().toString());
		assertEquals("赔率 3.25", ((TextView) row0.findViewById(R.id.vs_odds)).getText().toString());
		assertEquals("赔率 3.05", ((TextView) row0.findViewById(R.id.lose_odds)).getText().toString());
		assertTrue(((TextView) row0.findViewById(R.id.time)).getText().toString().endsWith("截止"));
		// today 6 results, the day before 4, two days before 3
		String scores = text(R.id.latest_scroe_data).getText().toString();
		// Splitting with limit -1 keeps a trailing piece, so pieces minus one counts every " vs ":
		// 6 + 4 + 3 = 13.
		assertEquals(13, scores.split(" vs ", -1).length - 1);
		// Each score line is host vs guest, three tabs, the score and a newline.
		assertTrue(scores.contains("热刺 vs 纽卡斯尔\t\t\t2 : 1\n"));
		assertTrue(scores.contains("川崎前锋 vs 横滨水手\t\t\t2 : 0\n"));
	}

	@Test
	public void tickingOutcomesGivesBetsAndTopPrize() throws Exception {
		openFootballTab();
		tick(0, 0);
		tick(1, 0);
		tick(1, 1);
		// 2串1: 1x2 bets; top prize 2.10 x max(2.45, 3.40) x 2 yuan
		waitText(R.id.fb_betting_money, "2注×1倍=4元");
		waitText(R.id.max_prize, "理论最高奖金:14.28元");
		assertEquals(View.VISIBLE, fragment.rootView.findViewById(R.id.show_info_layout).getVisibility());
		// The selected list holds one row per match, not per outcome.
		assertEquals(2, fragment.selectedList.getAdapter().getCount());

		// With 拜仁 主胜 at 1.62 the top prize is 2 × (2.10×3.40 + 2.10×1.62 + 3.40×1.62) = 2 × 16.05
		// = 32.10.
		tick(2, 0);
		// 2串1 over three matches: 1x2 + 1x1 + 2x1
		waitText(R.id.fb_betting_money, "5注×1倍=10元");
		waitText(R.id.max_prize, "理论最高奖金:32.10元");

		click(fragment.rootView.findViewById(R.id.betting_more_bt));
		GridView grid = (GridView) popup().getContentView().findViewById(R.id.passmode_grid);
		// With three matches ticked the pass modes offered are 2串1 and 3串1.
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("3串1", grid.getAdapter().getItem(1));
		clickGridItem(R.id.passmode_grid, 1);
		Ui.remote(popup().getContentView(), KeyEvent.KEYCODE_BACK);
		// 2串1 and 3串1: 5 + 2 bets
		waitText(R.id.fb_betting_money, "7注×1倍=14元");
		// 3串1 adds 2 × 2.10 × 3.40 × 1.62 ≈ 23.13 to 32.10, giving 55.23; the button label keeps
		// 2串1.
		waitText(R.id.max_prize, "理论最高奖金:55.23元");
		assertEquals("2串1", text(R.id.betting_more_bt_inner).getText().toString());
	}

	@Test
	public void removingASelectedMatchUpdatesTheSummary() throws Exception {
		openFootballTab();
		tick(0, 0);
		tick(1, 2);
		tick(2, 1);
		// Three matches with one outcome each: three 2串1 pairs, 6 yuan.
		waitText(R.id.fb_betting_money, "3注×1倍=6元");
		Ui.waitUntil("selected rows", () -> fragment.selectedList.findViewById(10000) != null);
		// Row 10000 of the selected list is its first entry; clicking it removes that match.
		click(fragment.selectedList.findViewById(10000));
		assertEquals(2, fragment.selectedList.getAdapter().getCount());
		// 皇家马德里 客胜 2.55 x 拜仁 平 3.90
		waitText(R.id.fb_betting_money, "1注×1倍=2元");
		waitText(R.id.max_prize, "理论最高奖金:19.89元");
	}

	@Test
	public void multiplePopupSetsTheMultipleAndTheCeilingRefuses() throws Exception {
		openFootballTab();
		tick(0, 0);
		tick(1, 0);
		waitText(R.id.fb_betting_money, "1注×1倍=2元");
		click(fragment.rootView.findViewById(R.id.multi_btn));
		// Multiple position 1 is 5 times: 2 × 2.10 × 2.45 × 5 = 51.45.
		clickGridItem(R.id.multi_betting_grid, 1);
		assertEquals("5倍", text(R.id.multi_btn_inner).getText().toString());
		waitText(R.id.fb_betting_money, "1注×5倍=10元");
		waitText(R.id.max_prize, "理论最高奖金:51.45元");

		// all three outcomes on four matches: C(4,2) x 9 = 54 bets; at 20倍 that is 2160 yuan
		for (int row = 0; row < 4; row++) {
			for (int col = 0; col < 3; col++) {
				// Skips the two outcomes already ticked, so all 12 end up ticked.
				if (row > 1 || col > 0) {
					tick(row, col);
				}
			}
		}
		click(fragment.rootView.findViewById(R.id.multi_btn));
		// Position 3 is 20 times; unlike the lotto tabs the summary takes the over-limit value,
		// and a max_money_info toast warns.
		clickGridItem(R.id.multi_betting_grid, 3);
		waitText(R.id.fb_betting_money, "54注×20倍=2160元");
		String limit = activity.getString(R.string.max_money_info);
		assertEquals(limit, ShadowToast.getTextOfLatestToast());
		// Toast history is cleared so the next assert proves pay raised the toast again rather
		// than reading the old one.
		ShadowToast.reset();
		click(fragment.rootView.findViewById(R.id.football_payment));
		assertEquals(limit, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void selectedMatchExpiresWhileTheTabStaysOpen() throws Exception {
		// The toast below names row 0's match, so 2001 is row 0; the 61 s idle below passes the 60
		// given here.
		LotteryServer.closeMatch("2001", 60);
		openFootballTab();
		tick(0, 0);
		tick(1, 0);
		tick(2, 0);
		waitText(R.id.fb_betting_money, "3注×1倍=6元");
		// the countdown to the first selected match runs out on the server's clock
		shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS);
		Ui.waitUntil("expired toast", () -> "阿森纳vs切尔西已过期".equals(ShadowToast.getTextOfLatestToast()));
		// The expired match leaves the selection; the two left form one 2串1 bet.
		assertEquals(2, fragment.selectedMatches.size());
		waitText(R.id.fb_betting_money, "1注×1倍=2元");
	}

	@Test
	public void expiredMatchIsDropped() throws Exception {
		LotteryServer.closeMatch("2001", 120);
		openFootballTab();
		tick(0, 0);
		tick(1, 0);
		tick(2, 0);
		waitText(R.id.fb_betting_money, "3注×1倍=6元");
		// the match closes; the page is left and opened again, which brings the server's time
		LotteryServer.setClock(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
				.format(new Date(System.currentTimeMillis() + 180000)));
		// Switching to tab 3 and back reloads tab 2 with the moved clock, 60 s past the closing
		// time given above, and the closed match drops out: 8 rows become 7.
		activity.focusTab(3);
		Ui.waitUntil("announcement tab", () -> activity.fragments.get(3).getView() != null);
		activity.focusTab(2);
		Ui.waitUntil("closed match gone from the list", () -> fragment.gameList.getAdapter().getCount() == 7);
		// the countdown to the first selected match runs out
		shadowOf(Looper.getMainLooper()).idleFor(121, TimeUnit.SECONDS);
		Ui.waitUntil("expired toast", () -> "阿森纳vs切尔西已过期".equals(ShadowToast.getTextOfLatestToast()));
		// After the toast two matches remain, 皇家马德里 first.
		assertEquals(2, fragment.selectedMatches.size());
		assertEquals("皇家马德里", fragment.selectedMatches.get(0).getHost());
		waitText(R.id.fb_betting_money, "1注×1倍=2元");
	}

	@Test
	public void pandaPicksTwoMatchesWithOneOutcomeEach() throws Exception {
		openFootballTab();
		click(fragment.rootView.findViewById(R.id.random_panda));
		// The pick lands asynchronously, so the test waits for two selected matches.
		Ui.waitUntil("two matches flown in", () -> fragment.selectedMatches.size() == 2);
		waitText(R.id.fb_betting_money, "1注×1倍=2元");
		assertEquals(2, fragment.selectedList.getAdapter().getCount());
		for (int i = 0; i < 2; i++) {
			assertEquals(1, fragment.selectedMatches.get(i).getSelectSize());
		}
		// The two picks are different matches.
		assertFalse(fragment.selectedMatches.get(0).getItemId().equals(fragment.selectedMatches.get(1).getItemId()));
		assertEquals("2串1", text(R.id.betting_more_bt_inner).getText().toString());
	}

	@Test
	public void submitGoesOnAfterLoginAndPlacesTheOrder() throws Exception {
		openFootballTab();
		tick(0, 0);
		tick(1, 1);
		tick(1, 2);
		waitText(R.id.fb_betting_money, "2注×1倍=4元");
		click(fragment.rootView.findViewById(R.id.football_payment));
		// Pay without login starts ActivityLogin for a result.
		Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(ActivityLogin.class.getName(), login.getComponent().getClassName());

		// the login screen signs the account in with the stand-in and answers RESULT_OK
		PasswordLoginRequest request = new PasswordLoginRequest(activity, "13800000001", "abc12345", "", UUID.randomUUID().toString());
		// The callback only marks the application logged in; failure is ignored, so a failed login
		// shows up as the wait below timing out.
		request.setCallback(new ResultCallback<Object>() {
			@Override
			public void onSuccess(Object result) {
				LotteryTicketApplication.getInstance().setLoggedIn(true);
			}

			@Override
			public void onFailure(Object result) {
			}
		});
		request.execute();
		Ui.waitUntil("logged in", () -> LotteryTicketApplication.getInstance().isLoggedIn());
		// RESULT_OK with FROM set to 1 resumes the submit that the login interrupted.
		shadowOf(activity).receiveResult(login, Activity.RESULT_OK, new Intent().putExtra("FROM", 1));

		Ui.waitUntil("order at the stand-in", () -> LotteryServer.orders("13800000001").contains("SPF|"));
		// Outcomes encode 主胜 as 3, 平 as 1, 客胜 as 0; row 1's two ticks join with '/', matches with
		// ',', and 2*1 closes the code.
		String code = "SPF|" + fragment.matchList.get(0).getItemId() + "=3," + fragment.matchList.get(1).getItemId()
				+ "=1/0|2*1";
		String orders = LotteryServer.orders("13800000001");
		assertTrue(orders, orders.contains(code));
		assertTrue(orders, orders.contains("\"gid\":\"72\""));
	}

	@Test
	public void cancelledCalculationLeavesTheSumsAsTheyAre() {
		// With the true argument calcPrize hands back the sums it was given, 17 and 22.5,
		// untouched.
		double[] sums = FootballBettingFragment.calcPrize(new FootballBettingFragment(), new int[] {2, 1, 3},
				new double[] {2.0, 1.5, 3.0}, new int[2], 2, 2, 3, true, new double[] {17, 22.5});
		assertEquals(17, sums[0], 0);
		assertEquals(22.5, sums[1], 0);
	}

	@Test
	public void emptyTrailingOddsShowZeroAndSameDayGroupsParse() throws Exception {
		// Empty trailing odds become "0": "1.85,," yields a third odd of 0.
		SportsLotteryChildInfo match = new SportsLotteryChildInfo(new JSONObject("{\"@mid\":\"1\",\"@spf\":\"1.85,,\"}"), 0);
		assertEquals("0", match.getInvestList().get(0).get(2).getSp());
		final String day = "{\"@today\":\"2026-12-15\",\"row\":[]}";
		final SportsModel model = new SportsModel();
		// Two groups on the same day go through builder in a separate thread, joined for at most
		// 10 s; if it does not finish, the size check fails instead of the run hanging.
		Thread parse = new Thread(() -> {
			try {
				model.builder("{\"date\":[" + day + "," + day + "]}");
			} catch (JSONException e) {
			}
		});
		parse.setDaemon(true); // a sort that never ends must not hold the run
		parse.start();
		parse.join(10000);
		assertEquals(2, model.groups.size());
	}

	@Test
	public void theRemoteTicksPassModesInThePopupAndBackKeepsTheChoice() throws Exception {
		openFootballTab();
		View window = activity.getWindow().getDecorView();
		// 100000, 100010 and 100020 are 主胜 of rows 0 to 2; RIGHT along row 2 passes 平 and 客胜, then
		// random_panda and the pass-mode button, where CENTER opens the popup.
		Ui.walk(window, KeyEvent.KEYCODE_DPAD_DOWN, 100000, KeyEvent.KEYCODE_DPAD_CENTER, 100000,
				KeyEvent.KEYCODE_DPAD_DOWN, 100010, KeyEvent.KEYCODE_DPAD_CENTER, 100010, KeyEvent.KEYCODE_DPAD_DOWN,
				100020, KeyEvent.KEYCODE_DPAD_CENTER, 100020, KeyEvent.KEYCODE_DPAD_RIGHT, 100021,
				KeyEvent.KEYCODE_DPAD_RIGHT, 100022, KeyEvent.KEYCODE_DPAD_RIGHT, R.id.random_panda,
				KeyEvent.KEYCODE_DPAD_RIGHT, R.id.betting_more_bt, KeyEvent.KEYCODE_DPAD_CENTER, R.id.betting_more_bt);
		View popup = popup().getContentView();
		GridView grid = (GridView) popup.findViewById(R.id.passmode_grid);
		// Inside the popup RIGHT first focuses item 0, then item 1, and LEFT goes back.
		assertEquals(grid.getChildAt(0), Ui.remote(popup, KeyEvent.KEYCODE_DPAD_RIGHT));
		assertEquals(grid.getChildAt(1), Ui.remote(popup, KeyEvent.KEYCODE_DPAD_RIGHT));
		assertEquals(grid.getChildAt(0), Ui.remote(popup, KeyEvent.KEYCODE_DPAD_LEFT));
		// 2串1 comes ticked: OK unticks it; OK ticks 3串1, and BACK closes the popup with that choice
		Ui.remote(popup, KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(grid.getChildAt(1), Ui.remote(popup, KeyEvent.KEYCODE_DPAD_RIGHT));
		Ui.remote(popup, KeyEvent.KEYCODE_DPAD_CENTER);
		Ui.remote(popup, KeyEvent.KEYCODE_BACK);
		assertFalse(popup().isShowing());
		// 3串1 alone on three single-outcome matches is one bet, 2 yuan.
		waitText(R.id.fb_betting_money, "1注×1倍=2元");
		assertEquals("3串1", text(R.id.betting_more_bt_inner).getText().toString());
		// 倍投 lies below 2串1: DOWN reaches it, and OK opens the multiple popup
		Ui.walk(window, KeyEvent.KEYCODE_DPAD_DOWN, R.id.multi_btn, KeyEvent.KEYCODE_DPAD_CENTER, R.id.multi_btn);
		assertTrue(popup().isShowing());
		assertTrue(popup().getContentView().findViewById(R.id.multi_betting_grid).isShown());
	}
}

/*
 * Tests HomeActivity, the launcher with five title tabs, against LotteryServer. Its static helpers
 * are shared with OrderFlowTest: tvScreen turns touch mode off, login signs an account in through
 * PasswordLoginRequest and marks the application as logged in, launch waits until tab 0 shows the
 * server's period, waitForOffer waits for the new-user popup, and back sends a BACK press. Before
 * each test the server is reset and the client's cookies are cleared, so no session carries over.
 */
package com.mivaro.tv.lotteryticket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.LotteryTicketApplication;
import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.Ui;
import com.mivaro.tv.lotteryticket.data.dao.UserDao;
import com.mivaro.tv.lotteryticket.data.model.User;
import com.mivaro.tv.lotteryticket.network.http.NetworkClient;
import com.mivaro.tv.lotteryticket.network.impl.PasswordLoginRequest;
import com.mivaro.tv.lotteryticket.network.impl.ResultCallback;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import androidx.test.platform.app.InstrumentationRegistry;

import org.apache.http.cookie.Cookie;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.LotteryServer;

/** The launcher (issue 4): first screen, tab switching, BACK/exit, HOME, ebuy launch, new-user coupon offer. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	/**
	 * Listed in tab order, so TITLES[i] belongs to isCurrentTab(i) and fragments.get(i).
	 */
	static final int[] TITLES = { R.id.titleDoubleColorBall, R.id.titleLotto, R.id.titleAthleticsFootball,
			R.id.titleAnnouncement, R.id.titleMyLottery };

	@BeforeClass
	public static void startServer() {
		LotteryServer.start();
	}

	@Before
	public void resetServer() {
		LotteryServer.reset();
		// The NetworkClient singleton keeps cookies across tests unless they are cleared here.
		NetworkClient.getInstance().clearCookies();
		tvScreen();
	}

	/** A TV has no touch screen: its windows are never in touch mode, so D-pad focus can move anywhere. */
	static void tvScreen() {
		InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
	}

	/** Logs the account in at the stand-in through the app's own login request, as ActivityLogin does. */
	static void login(String account) throws Exception {
		final Object[] answer = new Object[1];
		// Every seeded account used here logs in with abc12345. The last argument is a new random
		// UUID on each call.
		PasswordLoginRequest request = new PasswordLoginRequest(RuntimeEnvironment.getApplication(), account, "abc12345", "",
				UUID.randomUUID().toString());
		request.setCallback(new ResultCallback() {
			@Override
			public void onSuccess(Object result) {
				answer[0] = "ok";
			}

			@Override
			public void onFailure(Object result) {
				answer[0] = "failed";
			}
		});
		request.execute();
		// answer stays null until one of the two callbacks runs.
		Ui.waitUntil("login of " + account, () -> answer[0] != null);
		assertEquals("ok", answer[0]);
		// The callbacks here only record the answer, so the logged-in flag is set directly.
		LotteryTicketApplication.getInstance().setLoggedIn(true);
	}

	static HomeActivity launch() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// The header must read 第, then the pid from LotteryServer's period for game "01", then 期.
		// A pid of 123 would give 第123期.
		String pid = new JSONObject(LotteryServer.period("01")).getString("pid");
		TextView period = (TextView) home.findViewById(R.id.lottery_periods);
		Ui.waitUntil("tab 0 header", () -> ("第" + pid + "期").equals(period.getText().toString()));
		return home;
	}

	/** Waits for the new-user offer (shown 1 s after the first resume) and returns it. */
	static PopupWindow waitForOffer(HomeActivity home) throws Exception {
		// loginDone becomes true once the offer has been shown.
		Ui.waitUntil("coupon offer", () -> home.loginDone);
		PopupWindow offer = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(offer.isShowing());
		return offer;
	}

	static void back(HomeActivity home) {
		long now = SystemClock.uptimeMillis();
		home.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
		home.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void opensOnFirstTab() throws Exception {
		HomeActivity home = launch();
		assertTrue(home.isCurrentTab(0));
		assertTrue(home.fragments.get(0).isVisible());
	}

	@Test
	public void focusingTitleButtonShowsItsTab() throws Exception {
		HomeActivity home = launch();
		// Starting at tab 4 and counting down makes each focus a real tab change, ending back at
		// 0. Fragments that were never added are skipped in the hidden check.
		for (int i = 4; i >= 0; i--) {
			home.findViewById(TITLES[i]).requestFocus();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue("tab " + i, home.isCurrentTab(i));
			assertTrue("fragment " + i, home.fragments.get(i).isVisible());
			for (int j = 0; j < 5; j++) {
				if (j != i && home.fragments.get(j).isAdded()) {
					assertTrue("fragment " + j + " hidden", home.fragments.get(j).isHidden());
				}
			}
		}
	}

	@Test
	public void backGoesToFirstTabThenDoubleBackExits() throws Exception {
		HomeActivity home = launch();
		waitForOffer(home).dismiss();
		home.findViewById(R.id.titleAthleticsFootball).requestFocus();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isCurrentTab(2));
		shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);

		// BACK on tab 2 returns to tab 0 without finishing.
		back(home);
		assertTrue(home.isCurrentTab(0));
		assertFalse(home.isFinishing());

		Intent page = new Intent(home, ActivityAgreement.class).putExtra("agreement", "1");
		// A second screen is opened so that the final exit can be shown to close it as well.
		ActivityAgreement other = Robolectric.buildActivity(ActivityAgreement.class, page).setup().get();
		back(home);
		assertFalse("first BACK on tab 0 only warns", home.isFinishing());
		back(home);
		assertTrue(home.isFinishing());
		assertTrue("FINISH broadcast closes the other screens", other.isFinishing());
	}

	@Test
	public void backOnHelpPopupOnlyClosesItAndTabZeroStaysReachable() throws Exception {
		HomeActivity home = launch();
		waitForOffer(home).dismiss();
		View help = home.findViewById(R.id.help);
		help.requestFocus();
		// DPAD_CENTER on the help button opens popupWindow.
		Ui.remote(help, KeyEvent.KEYCODE_DPAD_CENTER);
		assertTrue(home.popupWindow.isShowing());
		back(home);
		assertFalse(home.popupWindow.isShowing());
		back(home);
		assertFalse("the popup's BACK is not counted towards exit", home.isFinishing());
		home.findViewById(R.id.titleLotto).requestFocus();
		shadowOf(Looper.getMainLooper()).idle();
		back(home);
		// After the popup's BACK, tab 1 still returns to tab 0 on BACK.
		assertTrue(home.isCurrentTab(0));
	}

	@Test
	public void homeKeyMovesTaskBack() throws Exception {
		HomeActivity home = launch();
		Intent intent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		// "homekey" is the reason the system attaches to this broadcast when HOME is pressed.
		intent.putExtra("reason", "homekey");
		home.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(home).isTaskMovedToBack());
	}

	@Test
	public void ebuyLaunchLogsInSavedAccount() throws Exception {
		User user = new User();
		user.setId("13800000001");
		user.setLoginName("13800000001");
		user.setLoginPassword("abc12345");
		user.setLoginTime(System.currentTimeMillis());
		// The stored account carries a password and isLogin 1, which is what the launch from ebuy
		// uses to log in.
		user.setIsLogin(1);
		UserDao.getInstance().saveUser(user);

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
		// The "from" extra marks a launch from com.mivaro.tv.ebuy.
		intent.putExtra("from", "com.mivaro.tv.ebuy");
		Robolectric.buildActivity(HomeActivity.class, intent).setup();
		Ui.waitUntil("ebuy login", () -> LotteryTicketApplication.getInstance().isLoggedIn());
		boolean session = false;
		for (Cookie cookie : NetworkClient.getInstance().getCookieStore().getCookies()) {
			// Any cookie named LOTSID in the store counts as the session.
			session |= "LOTSID".equals(cookie.getName());
		}
		assertTrue("the stand-in's session cookie is held", session);
	}

	@Test
	public void couponOfferClaimedOnceThenAlreadyReceived() throws Exception {
		login("13800000004");
		// Two launches in one test share the server state, which is reset only before each test.
		// The first claim succeeds, and the second must report that the coupon was already
		// received.
		for (String expected : new String[] { "恭喜您，成功领取一张乐选券!", "很抱歉，您已经领过1张乐选券!" }) {
			HomeActivity home = launch();
			PopupWindow offer = waitForOffer(home);
			offer.getContentView().findViewById(R.id.receive_button).performClick();
			TextView result = (TextView) offer.getContentView().findViewById(R.id.result_text);
			// The popup must still be showing once the result text arrives, so claiming does not
			// close it.
			Ui.waitUntil("claim result", () -> offer.isShowing() && expected.equals(result.getText().toString()));
			assertTrue(offer.getContentView().findViewById(R.id.result_coupons_layout).isShown());
		}
	}
}

/*
 * Drives HomeActivity under Robolectric for one number tab and works it like a remote: view
 * clicks, popup picks, and reads of texts and grid cells, all looked up under the tab's fragment
 * view. Every AsyncTask goes to a counted worker pool, so settle() can tell when background work
 * has ended before it runs the main looper. Each action ends with settle(), so callers read the
 * page only after requests and redraws are done. logIn() and order() talk to LotteryServer under
 * the fixed ACCOUNT, and LotteryServer must be running before either is used.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.LotteryTicketApplication;
import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.model.UserManager;
import com.mivaro.tv.lotteryticket.network.impl.PasswordLoginRequest;
import com.mivaro.tv.lotteryticket.ui.HomeActivity;

import java.time.Duration;
import java.time.LocalDate;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stub.LotteryServer;

/** Opens HomeActivity on a number tab against the stand-in and plays the remote on it. */
final class LottoScreen {
	final HomeActivity activity;
	final View page;

	LottoScreen(int tab) throws Exception {
		// the new-user coupon offer was already shown: it would cover the page
		UserManager.instance().setShowTimes(0);
		// a TV: the remote, no touch screen
		InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
		// Installed before the activity is built, so the tasks its startup posts are counted too.
		// The count goes up before the task is handed over, so settle never sees zero between
		// submit and start. The finally lowers it even when a task throws.
		ShadowPausedAsyncTask.overrideExecutor(task -> {
			running.incrementAndGet();
			workers.execute(() -> {
				try {
					task.run();
				} finally {
					running.decrementAndGet();
				}
			});
		});
		activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
		settle();
		// Only tab 1 is moved to; any other index reads the fragment at that position as startup
		// left it.
		if (tab == 1) {
			activity.focusTab(1);
			settle();
		}
		// All later id lookups go through this view, so ids outside the fragment are not found.
		page = activity.fragments.get(tab).getView();
	}

	/** Background tasks (requests, the rolling random pick) run here, so that their end is known. */
	private static final AtomicInteger running = new AtomicInteger();
	/**
	 * Static, so the count and pool are shared by every screen in the JVM, and a task left from an
	 * earlier screen holds up settle.
	 */
	private static final ExecutorService workers = Executors.newCachedThreadPool();

	/**
	 * Lets the background tasks end, then runs the main looper; the looper is left alone meanwhile,
	 * so the grids are not drawn while the worker changes them.
	 */
	static void settle() throws Exception {
		// 30_000_000_000 ns is a 30 second limit, shared by every wait round in this call.
		long end = System.nanoTime() + 30_000_000_000L;
		// Repeats because idling the looper can start new tasks, for example a request posted by a
		// redraw; it ends only when a looper pass leaves nothing running.
		do {
			while (running.get() > 0) {
				assertTrue("background work did not end", System.nanoTime() < end);
				Thread.sleep(20);
			}
			// a few frames, so the grids and popups get laid out
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		} while (running.get() > 0);
	}

	/** Clicks on the page's view. */
	void click(int id) throws Exception {
		page.findViewById(id).performClick();
		settle();
	}

	/** Clicks the pay button, a second after the last click (the app drops quicker repeats). */
	void pay(int id) throws Exception {
		Thread.sleep(1010);
		click(id);
	}

	/** Clicks the ball cells with these ids one after the other, half a second apart as the app wants. */
	void balls(int... ids) throws Exception {
		for (int id : ids) {
			Thread.sleep(510);
			// No settle between cells, so the half-second gaps are not stretched by looper work; a
			// single settle after the last click covers them all.
			page.findViewById(id).performClick();
		}
		settle();
	}

	String text(int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	/** Opens the button's picker popup and chooses the item at that position. */
	void pick(int button, int grid, int position) throws Exception {
		click(button);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		((GridView) popup.getContentView().findViewById(grid)).performItemClick(null, position, 0);
		settle();
	}

	int count(int grid) {
		return ((GridView) page.findViewById(grid)).getAdapter().getCount();
	}

	/** Cells the grid draws as picked (white number). */
	int picked(int grid) {
		GridView view = (GridView) page.findViewById(grid);
		// The color is looked up from the activity's resources, so it follows the app's own
		// picked-cell color.
		int white = activity.getResources().getColor(R.color.selected_ball);
		int n = 0;
		// Only laid-out children are counted, so cells scrolled out of the grid are never
		// included.
		for (int i = 0; i < view.getChildCount(); i++) {
			if (((TextView) ((ViewGroup) view.getChildAt(i)).getChildAt(0)).getCurrentTextColor() == white) {
				n++;
			}
		}
		return n;
	}

	/** Signs in a seeded account through the app's login request, as the login screen does. */
	void logIn() throws Exception {
		new PasswordLoginRequest(activity, ACCOUNT, "abc12345", "", "lotto-test").execute();
		// The request runs on the counted pool, so settle returns after it has answered; the
		// logged-in flag is then set directly, as the login screen would set it.
		settle();
		LotteryTicketApplication.getInstance().setLoggedIn(true);
	}

	/** Waits until the stand-in holds an order of the account and returns it. */
	JSONObject order() throws Exception {
		long end = System.nanoTime() + 30_000_000_000L;
		JSONArray orders;
		// Polls the orders LotteryServer holds for ACCOUNT, idling the main looper each round so
		// posted replies can go on to send the order; the first entry is returned.
		while ((orders = new JSONArray(LotteryServer.orders(ACCOUNT))).length() == 0) {
			assertTrue("no order reached the stand-in", System.nanoTime() < end);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return orders.getJSONObject(0);
	}

	/** The draw weekday character of a "yyyy-MM-dd HH:mm:ss" time. */
	static char weekday(String time) {
		// getValue counts Monday 1 to Sunday 7, so % 7 maps Sunday to 0 and Monday to 1, which
		// index the string from its first character.
		return "日一二三四五六".charAt(LocalDate.parse(time.substring(0, 10)).getDayOfWeek().getValue() % 7);
	}

	static final String ACCOUNT = "13800000001";
}

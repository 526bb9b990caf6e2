/*
 * Drives HomeActivity onto the announcements tab against LotteryServer and checks the draw lists
 * it shows for double colour ball, big lotto and football. The server is started once per class
 * and reset before each test, and each test builds a fresh activity whose focus is put on the
 * announcements title, which is what switches the tab. Tests read the fragment's package-visible
 * fields (adapter, listView, switchView, lotteryType, selectedPage) and send remote keys through
 * press.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.Ui;
import com.mivaro.tv.lotteryticket.model.AnnouncementItemModel;
import com.mivaro.tv.lotteryticket.model.SportAnnouncementItemModel;
import com.mivaro.tv.lotteryticket.ui.HomeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.LotteryServer;

/** The announcements tab (tab 3): draw lists of the three games from the stand-in, paging, details, "go and bet". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp")
public class AnnouncementFragmentTest {

	private HomeActivity activity;
	private AnnouncementFragment fragment;

	@BeforeClass
	public static void server() {
		LotteryServer.start();
	}

	@Before
	public void openTab() throws Exception {
		LotteryServer.reset();
		activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
		activity.findViewById(R.id.titleAnnouncement).requestFocus();
		// Focus only starts the switch, so setup waits until tab 3 is current and a resumed
		// fragment has built its adapter; reading fragment fields earlier could see null.
		Ui.waitUntil("tab 3", () -> activity.isCurrentTab(3) && fragment() != null && fragment().adapter != null);
		fragment = fragment();
	}

	private AnnouncementFragment fragment() {
		// The manager can hold several fragments at once; only a resumed AnnouncementFragment
		// counts, and null means it is not ready yet, which keeps the wait above polling.
		for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (f instanceof AnnouncementFragment && f.isResumed()) {
				return (AnnouncementFragment) f;
			}
		}
		return null;
	}

	/** The row view at that list position, once the list has laid it out. */
	private View row(final int position) throws Exception {
		final ListView list = fragment.listView;
		// ListView creates children only for visible rows, so the child index is position minus
		// first visible position; with first visible 0, row 4 needs at least 5 children laid out.
		Ui.waitUntil("row " + position, () -> position - list.getFirstVisiblePosition() < list.getChildCount());
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** The remote control: focus moves to the view, then the key goes to the focused view. */
	private void press(View view, int keyCode) {
		view.requestFocus();
		Ui.press(activity.getWindow().getDecorView(), keyCode);
	}

	@Test
	public void eachGameListsTheDrawsOfTheStandIn() throws Exception {
		// The draws load asynchronously, so the adapter is empty until the list arrives.
		Ui.waitUntil("double colour draws", () -> fragment.adapter.getCount() > 0);
		assertEquals(10, fragment.adapter.getCount());
		AnnouncementItemModel first = (AnnouncementItemModel) fragment.adapter.getItem(0);
		AnnouncementItemModel second = (AnnouncementItemModel) fragment.adapter.getItem(1);
		// The first two items are in descending pId order, compared as text.
		assertTrue(first.getpId().compareTo(second.getpId()) > 0);
		// A double colour code has 7 numbers with a '|' between its groups; turning '|' into ','
		// lets one split count them all.
		assertEquals(7, first.getCode().replace("|", ",").split(",").length);
		TextView period = (TextView) row(0).findViewById(R.id.announcement_pid);
		assertEquals("第" + first.getpId() + "期", period.getText().toString());
		assertTrue(((TextView) row(0).findViewById(R.id.announcement_awardtime)).getText().toString().contains(" 星期"));

		// right on a double colour row moves on to big lotto, whose code has 5 + 2 numbers
		press(row(0).findViewById(R.id.announcement_item), KeyEvent.KEYCODE_DPAD_RIGHT);
		// The old adapter may still hold double colour rows when the switch starts, so the wait
		// also requires lotteryType to be Lotto.
		Ui.waitUntil("big lotto draws", () -> fragment.adapter.getCount() > 0 && fragment.lotteryType == com.mivaro.tv.lotteryticket.config.ModelConfig.LotteryType.Lotto);
		AnnouncementItemModel lotto = (AnnouncementItemModel) fragment.adapter.getItem(0);
		// Only the part before '|' is counted here: the 5 front numbers.
		assertEquals(5, lotto.getCode().split("\\|")[0].split(",").length);
	}

	@Test
	public void footballPagesOnAndStepsBackADay() throws Exception {
		Ui.waitUntil("double colour draws", () -> fragment.adapter.getCount() > 0);
		// Two RIGHT presses step the game switch from double colour past big lotto to football.
		press(fragment.switchView, KeyEvent.KEYCODE_DPAD_RIGHT);
		press(fragment.switchView, KeyEvent.KEYCODE_DPAD_RIGHT);
		// the first page of today (5 rows) arrives; not the last page, so nothing more is loaded
		Ui.waitUntil("football results", () -> fragment.adapter.getCount() == 5);
		assertTrue(fragment.adapter.getItem(0) instanceof SportAnnouncementItemModel);
		// down on the last row loads the next page: today's second and last page (1 row), then
		// the day before (4 rows) and the day before that (3 rows) follow on their own
		press(row(4).findViewById(R.id.football_item), KeyEvent.KEYCODE_DPAD_DOWN);
		// 5 + 1 + 4 + 3 = 13 rows once three days are in.
		Ui.waitUntil("three days of results", () -> fragment.adapter.getCount() == 13);
		// The first six characters of tId are compared as text: row 0 must sort above row 12, the
		// last one loaded.
		String today = ((SportAnnouncementItemModel) fragment.adapter.getItem(0)).gettId().substring(0, 6);
		String twoDaysBefore = ((SportAnnouncementItemModel) fragment.adapter.getItem(12)).gettId().substring(0, 6);
		assertTrue(today.compareTo(twoDaysBefore) > 0);
		// After the three days are loaded selectedPage reads -3.
		assertEquals(-3, fragment.selectedPage);
	}

	@Test
	public void centreExpandsARowAndGoBettingOpensTheGame() throws Exception {
		Ui.waitUntil("double colour draws", () -> fragment.adapter.getCount() > 0);
		View first = row(0);
		// The first CENTER opens the row's detail scroll, filled from the same adapter item, whose
		// sales text must appear in it.
		press(first.findViewById(R.id.announcement_item), KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(View.VISIBLE, row(0).findViewById(R.id.lottery_detail_scroll).getVisibility());
		assertTrue(((TextView) row(0).findViewById(R.id.sales)).getText().toString().contains(
				((AnnouncementItemModel) fragment.adapter.getItem(0)).getSales()));
		// centre again on the row collapses it
		press(row(0).findViewById(R.id.announcement_item), KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(View.GONE, row(0).findViewById(R.id.lottery_detail_scroll).getVisibility());
		// centre in an expanded detail: "去投注" opens the double colour ball tab
		press(row(0).findViewById(R.id.announcement_item), KeyEvent.KEYCODE_DPAD_CENTER);
		// With the detail open, CENTER on it switches HomeActivity to tab 0, the double colour
		// ball game.
		press(row(0).findViewById(R.id.lottery_detail), KeyEvent.KEYCODE_DPAD_CENTER);
		Ui.waitUntil("tab 0", () -> activity.isCurrentTab(0));
	}
}

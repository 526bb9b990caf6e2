/*
 * Starts the manifest application under Robolectric qualifiers for a 1280x720 landscape mdpi
 * screen and checks start-up state. getInstance must return the Robolectric application, the
 * recorded screen width must be 1280, the version code must be 1, and ScreenAdapter's scale must
 * be 1280/1920, about 0.6667, within 1e-6.
 */
package com.mivaro.tv.lotteryticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.mivaro.tv.lotteryticket.util.AppUtils;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The application starts from the manifest on a 1280x720 screen, scaled from the 1920x1080 design. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class AppStartTest {

	@Test
	public void applicationStartsAndScalesTheDesignToTheScreen() {
		Application app = RuntimeEnvironment.getApplication();
		assertSame(app, LotteryTicketApplication.getInstance());
		assertEquals(1280, LotteryTicketApplication.getInstance().getScreenWidth());
		assertEquals(1, AppUtils.getVersionCode());
		assertEquals(1280f / 1920f, ScreenAdapter.getScale(), 1e-6);
	}
}

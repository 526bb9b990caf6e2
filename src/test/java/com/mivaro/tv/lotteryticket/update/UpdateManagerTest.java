/*
 * Checks the update check that HomeActivity runs at startup against the version LotteryServer
 * reports. A 1280 by 720 landscape mdpi screen is fixed, so the dialog's scaled width can be
 * checked. In one test a newer version brings up UpdateDialog, and its update button downloads the
 * APK into the app's files directory and then starts the installer. In the other, a later
 * request's answer shows that the check has already run without a dialog.
 */
package com.mivaro.tv.lotteryticket.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.Ui;
import com.mivaro.tv.lotteryticket.network.impl.LotteryTicketListRequest;
import com.mivaro.tv.lotteryticket.network.impl.ResultCallback;
import com.mivaro.tv.lotteryticket.ui.HomeActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stub.LotteryServer;

/** The update check that HomeActivity starts: a newer version offers the download, the same version shows nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class UpdateManagerTest {

	@BeforeClass
	public static void startServer() {
		LotteryServer.start();
	}

	@Before
	public void resetServer() {
		LotteryServer.reset();
	}

	@Test
	public void newerVersionDownloadsApkAndOpensInstaller() throws Exception {
		LotteryServer.setLatestVersion(2);
		final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		Ui.waitUntil("update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog
				&& ShadowDialog.getLatestDialog().isShowing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("彩票TV1.1版华丽上线", ((TextView) dialog.findViewById(R.id.tv_title1)).getText().toString());
		assertTrue(((TextView) dialog.findViewById(R.id.tv_title2)).getText().toString().contains("修复已知问题"));
		// the 1000 px wide design panel on a 1280 px screen
		assertEquals(666, dialog.findViewById(R.id.rl_layout).getLayoutParams().width);

		dialog.findViewById(R.id.tv_update).performClick();
		// The dialog closes at once on the click; the download then runs in the background until
		// the installer intent is started.
		assertFalse(dialog.isShowing());
		Ui.waitUntil("installer intent", () -> shadowOf(home).peekNextStartedActivity() != null);
		Intent install = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(home.getFilesDir(), "example_lottery_tv.apk");
		assertEquals(apk.getAbsolutePath(), install.getData().getPath());
		// The saved file must match the served APK byte for byte, so a partial or altered download
		// fails here.
		assertArrayEquals(Files.readAllBytes(new File("stubs/data/lottery.apk").toPath()), Files.readAllBytes(apk.toPath()));
	}

	@Test
	public void sameVersionShowsNothing() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// requests run one at a time: once a later one has answered, so has the update check
		final boolean[] answered = new boolean[1];
		LotteryTicketListRequest later = new LotteryTicketListRequest(home);
		later.setCallback(new ResultCallback() {
			@Override
			public void onSuccess(Object result) {
				answered[0] = true;
			}

			@Override
			public void onFailure(Object result) {
				answered[0] = true;
			}
		});
		later.execute();
		Ui.waitUntil("a later answer", () -> answered[0]);
		assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
	}
}

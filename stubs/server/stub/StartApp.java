// The start command (README "Start"): starts the stand-in server, has Robolectric (the host here)
// launch the launcher activity HomeActivity against it, waits until the first tab has loaded its
// header from the server and prints what the screen shows. Not a test of the app; run it with
//   mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
package stub;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import java.util.Date;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.ui.HomeActivity;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
	private static final int[] TITLES = { R.id.titleDoubleColorBall, R.id.titleLotto, R.id.titleAthleticsFootball,
			R.id.titleAnnouncement, R.id.titleMyLottery };

	@BeforeClass
	public static void startServer() {
		LotteryServer.start();
	}

	@Test
	public void launchHome() throws InterruptedException {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		TextView period = (TextView) home.findViewById(R.id.lottery_periods);
		TextView week = (TextView) home.findViewById(R.id.lottery_open_week);
		TextView pool = (TextView) home.findViewById(R.id.lottery_prize_pool_num);
		long deadline = new Date().getTime() + 30000L;
		while (!period.getText().toString().matches("第\\d+期") && new Date().getTime() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
		Assert.assertTrue("the header did not arrive from " + LotteryServer.address(),
				period.getText().toString().matches("第\\d+期"));
		String tab = "?";
		for (int i = 0; i < TITLES.length; i++) {
			if (home.isCurrentTab(i)) {
				tab = i + " " + ((TextView) home.findViewById(TITLES[i])).getText();
			}
		}
		System.out.println();
		System.out.println("彩票TV 已启动 (服务器 " + LotteryServer.address() + ")");
		System.out.println("  选中的标签: " + tab);
		System.out.println("  当前期号:   " + period.getText() + " " + week.getText());
		System.out.println("  奖池:       " + pool.getText());
		System.out.println();
	}
}

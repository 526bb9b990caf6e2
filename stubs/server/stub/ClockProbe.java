package stub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClockProbe {
	@Test
	public void probe() {
		System.out.println("PROBE currentTimeMillis=" + System.currentTimeMillis() + " date=" + new java.util.Date().getTime()
				+ " nano=" + System.nanoTime());
	}
}

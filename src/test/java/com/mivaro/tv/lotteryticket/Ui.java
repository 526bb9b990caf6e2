package com.mivaro.tv.lotteryticket;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

import java.util.concurrent.Callable;

/** Shared test helpers: run the main looper until the app (and the stand-in) have answered, press D-pad keys. */
public final class Ui {

	private Ui() {
	}

	/** Runs the main looper (and its delayed messages) until the condition holds; fails after 20 s. */
	public static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (Boolean.TRUE.equals(condition.call())) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(20, java.util.concurrent.TimeUnit.MILLISECONDS);
		}
	}

	/** Sends a key press (down and up) to the view, as the remote control does to the focused view. */
	public static boolean press(View view, int keyCode) {
		long now = SystemClock.uptimeMillis();
		boolean handled = view.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
		view.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
		shadowOf(Looper.getMainLooper()).idle();
		return handled;
	}
}

/*
 * Helpers that drive Robolectric's paused main looper and deliver D-pad keys. waitUntil alternates
 * looper runs with real sleeps, so that background request threads can post their results. press
 * sends a key to one view. remote sends it to the window root and then moves focus the way the
 * platform does for an unconsumed arrow. walk chains remote calls and asserts which view holds the
 * focus after each one.
 */
package com.mivaro.tv.lotteryticket;

import static org.junit.Assert.assertEquals;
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
		// The deadline uses the wall clock because worker threads run in real time, not in looper
		// time.
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (Boolean.TRUE.equals(condition.call())) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			// The real sleep gives worker threads time to post. idleFor then moves the paused
			// looper clock 20 ms forward, so delayed messages such as timers and countdowns become
			// due.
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

	/**
	 * A remote's key as a device delivers it to the window that holds the view: its views (and
	 * activity) first; an arrow that nobody consumes moves the focus as the platform does. Then the
	 * looper runs past the 300 ms tab slide, at a user's pace. Returns the focused view after it.
	 */
	public static View remote(View window, int keyCode) {
		View root = window.getRootView();
		long now = SystemClock.uptimeMillis();
		boolean handled = root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
		root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
		// Only the four arrows map to a focus direction. Any other key, for example DPAD_CENTER,
		// gives 0 and never moves the focus here.
		int direction = keyCode == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP
				: keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN
						: keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT
								: keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
		View focused = root.findFocus();
		// Dispatching to the root view does not move the focus by itself, so the arrow navigation
		// the platform applies to an unconsumed key is repeated with focusSearch and requestFocus.
		if (!handled && direction != 0 && focused != null) {
			View next = focused.focusSearch(direction);
			if (next != null) {
				next.requestFocus(direction);
			}
		}
		// 350 ms of looper time lets the 300 ms slide finish before the focus is read.
		shadowOf(Looper.getMainLooper()).idleFor(350, java.util.concurrent.TimeUnit.MILLISECONDS);
		return root.findFocus();
	}

	/** Presses each key with {@link #remote} and checks the id of the view that has the focus after it. */
	public static void walk(View window, int... keyThenId) {
		// keyThenId alternates a key code and the id expected afterwards, so (DPAD_DOWN,
		// R.id.login_button) is one step. The array must have an even length, or reading the last
		// id goes past its end.
		for (int i = 0; i < keyThenId.length; i += 2) {
			View focused = remote(window, keyThenId[i]);
			// When nothing has the focus, View.NO_ID is compared with the expected id.
			org.junit.Assert.assertEquals("focus after key " + (i / 2 + 1), keyThenId[i + 1],
					focused == null ? View.NO_ID : focused.getId());
		}
	}
}

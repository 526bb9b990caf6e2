package com.mivaro.tv.lotteryticket.ui.adapter;

import android.view.KeyEvent;
import android.view.View;

/**
 * Key handler for football result rows.
 */
final class AnnouncementKeyListener implements View.OnKeyListener {

	AnnouncementKeyListener(AnnouncementAdapter adapter, int pos) {
		this.adapter = adapter;
		position = pos;
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {

		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			// DPAD_DOWN on the last row calls onLoadMore but returns false, so default focus handling
			// still runs.
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN
					&& (position == -1 + adapter.getCount())) {
				if (adapter.listener != null) {
					adapter.listener.onLoadMore();
				}
			}

			// DPAD_LEFT is always consumed, even when no listener is set.
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
				if (adapter.listener != null) {
					adapter.listener.onLeftTab();
				}

				return true;
			}

		}

		return false;
	}

	private final int position;
	final AnnouncementAdapter adapter;
}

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

		if (event.getAction() == 0) {
			// DPAD_DOWN on the last row calls onLoadMore but returns false, so default focus handling
			// still runs.
			if (event.getKeyCode() == 20
					&& (position == -1 + adapter.getCount())) {
				if (adapter.listener != null) {
					AnnouncementAdapter announcementadapter1 = adapter;
					announcementadapter1.listener.onLoadMore();
				}
			}

			// DPAD_LEFT (21) is always consumed, even when no listener is set.
			if (event.getKeyCode() == 21) {
				if (adapter.listener != null) {
					AnnouncementAdapter announcementadapter1 = adapter;
					announcementadapter1.listener.onLeftTab();
				}

				return true;
			}

		}

		return false;
	}

	private final int position;
	final AnnouncementAdapter adapter;
}

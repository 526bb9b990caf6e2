/*
 * Forwards a click on a football row's trash area to the adapter's callback as onMultipleChanged
 * with that row's position; does nothing while no callback is set.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.view.View;

final class FootballClickListener implements View.OnClickListener {

	FootballClickListener(FootballSelectedAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onMultipleChanged(position);
		}
	}

	private final int position;
	final FootballSelectedAdapter adapter;
}

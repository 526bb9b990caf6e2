/*
 * Adds a full-size overlay to a container, holding a loading view and an error view stacked in its
 * center. Both start hidden. showLoading hides the error view, dims the overlay with a translucent
 * color and shows the loading view, which swallows clicks. hideLoading hides it and clears the
 * dim.
 */
package com.mivaro.tv.lotteryticket.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivaro.tv.lotteryticket.R;

public final class LoadingView {
	private RelativeLayout overlay;
	private View errorView;
	private ViewGroup container;
	private View loadingView;
	
	public LoadingView(Context context, ViewGroup pContainer) {
		// context must be an Activity; any other Context makes this cast throw.
		loadingView = ((Activity)context).getLayoutInflater().inflate(R.layout.loading, null);
		errorView = ((Activity)context).getLayoutInflater().inflate(R.layout.loaderror, null);
		container = pContainer;
		overlay = new RelativeLayout(context);
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
		overlay.addView(loadingView, rlp);
		overlay.addView(errorView, rlp);
		overlay.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		container.addView(overlay, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		loadingView.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
	}
	
	public final void showLoading() {
		errorView.setVisibility(View.GONE);
		overlay.setBackgroundColor(Color.TRANSPARENT);
		overlay.setBackgroundColor(overlay.getResources()
				.getColor(R.color.translucent_background));
		loadingView.setVisibility(View.VISIBLE);
		// Each call sets a new listener that replaces the last one; while the loading view is
		// shown, being clickable makes it block taps to the screen below.
		loadingView.setOnClickListener(new LoadingClickListener(this));
	}
	
	public final void hideLoading() {
		loadingView.setVisibility(View.GONE);
		overlay.setBackgroundColor(Color.TRANSPARENT);
	}
}

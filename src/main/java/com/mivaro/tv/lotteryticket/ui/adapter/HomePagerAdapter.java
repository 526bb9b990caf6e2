/*
 * Builds each home page from a FragmentItem by instantiating its class by name with its arguments.
 * The page count always equals the item list size.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Home pager: one fragment per FragmentItem.
 */
public final class HomePagerAdapter extends FragmentPagerAdapter {
	private final Context context;
	/**
	 * Kept as passed in, so its size sets getCount.
	 */
	private final List<FragmentItem> items;

	public HomePagerAdapter(FragmentManager fm, Context context, List<FragmentItem> items) {
		super(fm);
		this.context = context;
		this.items = items;
	}

	@Override
	public Fragment getItem(int position) {
		FragmentItem item = items.get(position);
		// FragmentPagerAdapter calls getItem only when no fragment exists yet for the position.
		// Changing items later does not replace pages that were already created.
		return Fragment.instantiate(context, item.fragmentClass.getName(), item.args);
	}

	@Override
	public int getCount() {
		return items.size();
	}
}

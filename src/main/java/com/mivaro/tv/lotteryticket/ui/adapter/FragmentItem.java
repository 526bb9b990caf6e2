/*
 * Pairs a fragment class with the argument Bundle that HomePagerAdapter uses to create that page.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.os.Bundle;

/**
 * One page of the home pager: the fragment class and its arguments.
 */
public final class FragmentItem {
	final Class<?> fragmentClass;
	final Bundle args;

	public FragmentItem(Class<?> fragmentClass, Bundle args) {
		this.fragmentClass = fragmentClass;
		this.args = args;
	}
}

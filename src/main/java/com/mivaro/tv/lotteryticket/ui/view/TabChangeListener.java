/*
 * Base listener with an empty hook for tab changes; subclasses override onTabSelected.
 */
package com.mivaro.tv.lotteryticket.ui.view;

public class TabChangeListener {

    public void onTabSelected(int index) {

    }
}

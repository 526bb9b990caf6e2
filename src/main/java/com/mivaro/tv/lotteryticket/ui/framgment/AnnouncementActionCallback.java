/*
 * Routes the announcement list's tab, paging, selection and betting actions from the adapter back
 * into one AnnouncementFragment. Each method reads the fragment's current lotteryType, listView
 * and adapter directly. It then calls the fragment's static show methods, its loadPage or the home
 * activity, so those fields must be set before any callback fires. Every tab switch resets the
 * list to the top and clears the selection before the other type loads.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import com.mivaro.tv.lotteryticket.config.ModelConfig.LotteryType;
import com.mivaro.tv.lotteryticket.ui.adapter.AnnouncementListener;
import com.mivaro.tv.lotteryticket.util.AppUtils;

/**
 * Adapter交互回调
 */
final class AnnouncementActionCallback implements AnnouncementListener {
	/**
	 * The fragment whose fields every callback reads and changes; it is set once in the
	 * constructor.
	 */
	final AnnouncementFragment panel;

	AnnouncementActionCallback(AnnouncementFragment fragment) {
		this.panel = fragment;
	}

	/**
	 * 非双色球时重新加载列表数据
	 */
	@Override
	public final void onLeftTab() {
        // Double color lists stay as they are. Lotto moves to the double color tab and every other
        // type to the lotto tab, each after scrolling to the top and clearing the selection to -1.
        if(panel.lotteryType != LotteryType.DoubleColor){
            //复位到列表头部
            if(panel.lotteryType == LotteryType.Lotto) {
                // Scrolling and clearing come before the switch, so the new list does not open at
                // the old position or keep the old highlight.
                panel.listView.setSelection(0);
                panel.adapter.toggleSelected(-1);
                AnnouncementFragment.showDoubleColor(panel);
            }else {
                panel.listView.setSelection(0);
                panel.adapter.toggleSelected(-1);
                AnnouncementFragment.showLotto(panel);
            }
        }
	}

	/**
	 * 非竞彩足球时重新加载列表数据
	 */
	@Override
	public final void onRightTab() {
        // Football lists stay as they are. From lotto the list moves to football, and from any
        // other type, double color included, it moves to lotto. Both branches reset the scroll to
        // the top and clear the selection first.
        if(panel.lotteryType != LotteryType.SportFootball) {
            if (panel.lotteryType == LotteryType.Lotto) {
                panel.listView.setSelection(0);
                panel.adapter.toggleSelected(-1);
                AnnouncementFragment.showSportFootball(panel);
            } else {
                panel.listView.setSelection(0);
                panel.adapter.toggleSelected(-1);
                AnnouncementFragment.showLotto(panel);
            }
        }
	}

	/**
	 * 加载更多数据，最多只显示三天
	 */
    @Override
    public final void onLoadMore() {
        // A selectedPage below -2, such as -3, is past the three-day limit. pageNumber grows only
        // when a page is actually loaded.
        if (panel.selectedPage < -2) {
            AppUtils.showToast("只显示三天的数据哦~");
        } else {
            panel.pageNumber++;
            panel.loadPage(panel.selectedPage);
        }
    }

	/**
	 * 切换item的选中状态并滚动到该item
	 */
	@Override
	public final void onSelect(int ds) {
		// Choosing the item that is already selected deselects it (-1). The list scrolls to ds
		// either way.
		if (panel.adapter.getSelectedPosition() != ds) {
			panel.adapter.toggleSelected(ds);
		} else {
			panel.adapter.toggleSelected(-1);
		}
		// The redraw follows the toggle so the highlight matches the new selected position before
		// the list scrolls.
		panel.adapter.notifyDataSetChanged();
		panel.listView.setSelection(ds);
	}

    @Override
    public final void onGoBetting() {
        // Double color goes back to tab 0, every other type to tab 1.
        if(panel.lotteryType == LotteryType.DoubleColor){
            panel.homeActivity.focusTab(0);
        }else {
            panel.homeActivity.focusTab(1);
        }
    }
}

/*
 * Callbacks raised by the announcement adapter's key listeners. Which key triggers which method is
 * decided in AnnouncementRowKeyListener and AnnouncementDetailKeyListener.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

/**
 * 开奖公告列表相关回调
 */
public interface AnnouncementListener {
    /**
     * index identifies the entry the user picked.
     */
    public void onSelect(int index);

    public void onLeftTab();

    public void onGoBetting();

    public void onLoadMore();

    public void onRightTab();
}

/*
 * Orders FootballBean objects by ascending itemId.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import com.mivaro.tv.lotteryticket.bean.FootballBean;

import java.util.Comparator;

/**
 * 依itemId排序FootballBean
 *
 */
final class FootballBeanComparator implements Comparator {

    @Override
    public final int compare(Object obj, Object obj1) {
        FootballBean footballbean = (FootballBean) obj;
        return footballbean.getItemId().compareTo(((FootballBean) obj1).getItemId());
    }
}

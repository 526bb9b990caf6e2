/*
 * Receives the selected pass-mode grid positions each time they are reported.
 */
package com.mivaro.tv.lotteryticket.ui.view;

import java.util.List;

/**
 * Description: 当选中的串关方式发生变化时，需要回调界面刷新
 */
public interface PassModeSelectionCallback {

    void onPassModesChanged(List<Integer> selectedModes);
}

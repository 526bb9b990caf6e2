/*
 * Redraws both ball grids when RandomBallTask posts a message with what 256. Other messages are
 * ignored.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.os.Handler;
import android.os.Message;

/**
 * UI异步线程处理handler
 *
 */
final class RefreshHandler extends Handler {
    final DoubleColorBallFragment fragment;

    RefreshHandler(DoubleColorBallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // 刷新红球和蓝球列表
            case 256: {
                int num = 0;
                // Notifies both adapters ten times with a 5 ms sleep each time, which holds the
                // handler's looper thread for about 50 ms per batch.
                while (num < 10) {
                    fragment.redAdapter.notifyDataSetChanged();
                    fragment.blueAdapter.notifyDataSetChanged();
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    num++;
                }
            }
            break;
        }
    }
}

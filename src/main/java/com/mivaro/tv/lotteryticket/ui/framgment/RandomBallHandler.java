/*
 * Redraws the red and blue grids when BallGenerateTask posts message 256. It runs ten
 * notifyDataSetChanged rounds on both adapters with 5 ms sleeps between them, holding this
 * handler's thread for about 50 ms; other messages are ignored.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.os.Handler;
import android.os.Message;

final class RandomBallHandler extends Handler {
  final BigLottoFragment fragment;

  RandomBallHandler(BigLottoFragment fragment1) {
    super();
    fragment = fragment1;
  }

  @Override
  public final void handleMessage(Message message) {
    if (message.what == 256) {
      for (int j = 0; j < 10; j++) {
        fragment.redBallAdapter.notifyDataSetChanged();
        fragment.blueBallAdapter.notifyDataSetChanged();
        try {
          Thread.sleep(5L);
        }
        catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
    }
  }
}

/*
 * Delivers each random round from RandomBallTask to the manager's RandomCallBack on the thread
 * that created the handler, rebuilding the merged ball list first when the round is the last.
 */
package com.mivaro.tv.lotteryticket.bean;

import android.os.Handler;
import android.os.Message;

final class BallManagerHandler extends Handler {

    final BallManager ballManager;

    BallManagerHandler(BallManager ballManager) {
        super();
        this.ballManager = ballManager;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            if (ballManager.mCallback != null) {
                // obj is the Boolean set by RandomBallTask; its text parses back to true only for
                // the final round.
                boolean isFinish = Boolean.parseBoolean(msg.obj.toString());
                if (isFinish) {
                    ballManager.updateAllBall();
                }
                ballManager.mCallback.onRandomResult(ballManager.mRedBallList, ballManager.mBlueBallList, isFinish);
            }
        }
    }
}

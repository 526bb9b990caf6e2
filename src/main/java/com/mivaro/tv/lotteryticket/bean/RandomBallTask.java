/*
 * Runs the animated random pick off the main thread: ten rounds, half a second apart, each
 * refilling the manager's lists and posting a message to its handler. Cancelling stops it at the
 * next round check.
 */
package com.mivaro.tv.lotteryticket.bean;

import android.os.AsyncTask;
import android.os.Message;

final class RandomBallTask extends AsyncTask {

    final BallManager ballManager;

    RandomBallTask(BallManager ballManager) {
        super();
        this.ballManager = ballManager;
    }

    /**
     * 连续机选10次彩球号码.
     *
     * @return
     */
    private Boolean drawBalls() {
        for (int i = 0; i < 10; i++) {
            // Checked once per round, so a cancel takes effect at the next round, and the final
            // message marked finished is then never sent.
            if (isCancelled()) {
                break;
            }
            if(ballManager.mType == BallManager.BallType.DOUBLE_COLOR_BALL){
                ballManager.randomBall(DoubleChromosphereBean.MIN_SIX_RED_BALL, DoubleChromosphereBean.MIN_ONE_BLUE_BALL);
            }else {
                ballManager.randomBall(BigLottoBean.MIN_FIVE_RED_BALL, BigLottoBean.MIN_TWO_BLUE_BALL);
            }

            Message msg = ballManager.mHandler.obtainMessage();
            msg.what = 1;
            // Boxed Boolean, true only on the tenth round, which tells the handler to rebuild the
            // merged list.
            msg.obj = (i == 9);
            ballManager.mHandler.sendMessage(msg);
            try {
                // cancel(true) interrupts this sleep; the exception is only printed, and the loop
                // then sees isCancelled and stops.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * 该方法执行后台任务(子线程).
     *
     * @param params
     * @return
     */
    @Override
    protected final Object doInBackground(Object... params) {
        return drawBalls();
    }

    /**
     * ui线程.
     *
     * @param result doInBackground返回值
     *               <p>
     *               子线程完成后执行.
     */
    @Override
    protected final void onPostExecute(Object result) {

    }
}

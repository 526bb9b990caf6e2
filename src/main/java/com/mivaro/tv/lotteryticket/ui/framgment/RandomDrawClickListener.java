/*
 * Starts a machine pick: it shows the slogan, runs RandomBallTask on the thread pool executor and
 * moves focus to the payment button.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.os.AsyncTask;
import android.view.View;

import com.mivaro.tv.lotteryticket.R;

/**
 * 机选监听器
 *
 */
final class RandomDrawClickListener implements View.OnClickListener {

    final DoubleColorBallFragment fragment;

    RandomDrawClickListener(DoubleColorBallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.bettingText.setText(fragment.activity.getResources().getString(
                R.string.double_color_ball_slogan));
        RandomBallTask task = new RandomBallTask(fragment);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        fragment.paymentButton.requestFocus();
        // This runs as soon as the task is queued, so it checks the selection from before the
        // draw; onPostExecute validates again.
        fragment.validateBet();

    }
}

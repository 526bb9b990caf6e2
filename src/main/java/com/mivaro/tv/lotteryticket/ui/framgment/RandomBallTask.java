/*
 * Runs the machine pick as an AsyncTask. In the background it shows batches of a random number
 * sequence as a rolling effect: each batch goes to the red and blue adapters, and a message with
 * what 256 asks the fragment's handler to redraw. onPostExecute then shows a final pick of six red
 * and one blue, refills ballManager and checks the bet again.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.mivaro.tv.lotteryticket.bean.Ball;
import com.mivaro.tv.lotteryticket.random.RandomNumberSource;
import com.mivaro.tv.lotteryticket.random.ShuangSeHePicker;

import java.util.ArrayList;

/**
 * 机选号码的异步任务
 */
public final class RandomBallTask extends AsyncTask {

    final DoubleColorBallFragment fragment;

    public RandomBallTask(DoubleColorBallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        boolean flag = generateBalls();
        return Boolean.valueOf(flag);
    }

    /**
     * 分批显示随机号码，形成滚动效果
     */
    private Boolean generateBalls() {
        fragment.loadingHelper.start();
        RandomNumberSource rd = new RandomNumberSource();
        rd.generateNumbers();
        // The whole sequence stays on the fragment as betCounts, and its length decides how many
        // batches are shown.
        fragment.betCounts = rd.numbers;
        int length = fragment.betCounts.length;
        // The batches go into the worker's own lists; the fragment's lists belong to the UI thread.
        ArrayList<Ball> selectedRedBalls = new ArrayList<Ball>();
        ArrayList<Ball> selectedBlueBalls = new ArrayList<Ball>();
        for (int i = 0; i < length; i++) {
            // Each batch covers 15 consecutive numbers. Offsets 0 to 9 become red balls and 11 to
            // 14 become blue; offset 10 goes to neither. With 30 numbers, batch 0 reads indices 0
            // to 14 and batch 1 reads 15 to 29.
            for (int j = 0; (j < 15) && (i * 15 + j <= length - 1); j++) {
                if (j < 10) {
                    selectedRedBalls
                            .add(new Ball(fragment.betCounts[i * 15 + j],
                                    0));
                }
                if ((j < 15) && (j > 10)) {
                    selectedBlueBalls.add(new Ball(
                            fragment.betCounts[i * 15 + j],
                            1));
                }// end if
            }// end for

            // The outer loop counts up to length but ends once a batch start passes the last
            // index. With 30 numbers, i = 2 starts at 30 and stops here before an empty batch is
            // published.
            if ((i * 15) > length - 1) {
                break;
            }

            // The adapters get copies: this worker clears the lists below while the grids may still draw them.
            fragment.redAdapter.setSelectedBalls(new ArrayList<Ball>(selectedRedBalls));
            fragment.blueAdapter.setSelectedBalls(new ArrayList<Ball>(selectedBlueBalls));

            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Message message = new Message();
            message.what = 256;
            // The short sleeps and the 1 ms delay come before the redraw request. The 200 ms sleep
            // after it spaces the batches apart before the lists are cleared for the next one.
            fragment.handler.sendMessageDelayed(message, 1L);

            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            selectedRedBalls.clear();
            selectedBlueBalls.clear();
        }// end for
        fragment.loadingHelper.finish();
        return true;
    }

    @Override
    protected final void onPostExecute(Object result) {
        boolean flag = ((Boolean) result).booleanValue();
        Log.d("RandomAsycnTask", "onPostExecute");
        if (flag) {
            ShuangSeHePicker shuangSeHePicker = new ShuangSeHePicker();
            shuangSeHePicker.generate();
            fragment.resultAdapter.setBalls(shuangSeHePicker.allBalls);
            fragment.selectedRedBalls = shuangSeHePicker.redBalls;
            fragment.selectedBlueBalls = shuangSeHePicker.blueBalls;
            fragment.redAdapter.setSelectedBalls(fragment.selectedRedBalls);
            fragment.blueAdapter.setSelectedBalls(fragment.selectedBlueBalls);
            DoubleColorBallFragment.allBalls.clear();
            fragment.ballManager.clearAll();
            // The picker's lists are cloned into ballManager only when they hold exactly six red
            // and one blue, so ballManager gets list objects of its own rather than the
            // fragment's.
            if ((fragment.selectedRedBalls.size() == 6)
                    && (fragment.selectedBlueBalls.size() == 1)) {
                fragment.ballManager
                        .setmRedBallList((ArrayList<Ball>) fragment.selectedRedBalls
                                .clone());
                fragment.ballManager
                        .setmBlueBallList((ArrayList<Ball>) fragment.selectedBlueBalls
                                .clone());
                fragment.ballManager.updateAllBall();
            }
            fragment.redAdapter.notifyDataSetChanged();
            fragment.blueAdapter.notifyDataSetChanged();
            fragment.resultAdapter.notifyDataSetChanged();
            // The payment button becomes focusable, the slogan text is hidden, and the bet is
            // checked against the new pick.
            fragment.paymentButton.setFocusable(true);
            fragment.bettingText.setVisibility(View.GONE);
            fragment.validateBet();
            fragment.updateGridPadding();
        }
    }

}

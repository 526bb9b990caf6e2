/*
 * Background task that works out the stake and top award for a football bet. doInBackground reads
 * the fragment's selectedMatches and playTypes and turns each match into its selection count and
 * highest odds. It then runs calcPrize once per play type, with a combination size of that type
 * plus two. onPostExecute copies the two results into baseStake and maxOddsProduct and refreshes
 * the amount text, unless the task was cancelled.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.os.AsyncTask;

import com.mivaro.tv.lotteryticket.util.LogUtil;

final class BetCalculateTask extends AsyncTask<Void, Void, double[]> {
    final FootballBettingFragment fragment;

    BetCalculateTask(FootballBettingFragment footballbettingfragment) {
        super();
        fragment = footballbettingfragment;
    }

    @Override
    protected final double[] doInBackground(Void... params) {
        double[] result = new double[2];
        int matchCount = fragment.selectedMatches.size();
        int selectSizes[] = new int[matchCount];
        double odds[] = new double[matchCount];
        for (int i = 0; i < matchCount; i++) {
            selectSizes[i] = fragment.selectedMatches.get(i).getSelectSize();
            odds[i] = FootballBettingFragment.maxOdds(fragment.selectedMatches.get(i).getOddsArr());
        }

        int typeCount = fragment.playTypes.size();
        for (int j = 0; j < typeCount; j++) {
            // working buffer for the combinations of this play type
            int combination[] = new int[fragment.playTypes.get(j).intValue() + 2];
            // result is handed to each calcPrize call and replaced by its return, so what the last
            // call returns is what the task returns. A play type of 1 gives a size of 3.
            result = FootballBettingFragment.calcPrize(fragment, selectSizes, odds, combination, fragment.playTypes.get(j).intValue() + 2, fragment.playTypes.get(j).intValue() + 2, selectSizes.length, isCancelled(), result);
            if (isCancelled()) {
                LogUtil.log((new StringBuilder("bet---->>>>")).append(result[0]).append("award---->>>>").append(result[1]).toString());
                break;
            }
        }

        return result;
    }

    @Override
    protected final void onPostExecute(double[] result) {
        super.onPostExecute(result);
        // A cancelled run leaves baseStake, maxOddsProduct and the amount text as they were.
        if (isCancelled() == false) {
            fragment.baseStake = result[0];
            fragment.maxOddsProduct = result[1];
            fragment.updateAmountText();
            return;
        } else {
            LogUtil.log("this has been canceled");
            return;
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}

/*
 * Runs the follow-up for an added betting item once its animation ends. The fragment's firstMatch
 * and secondMatch are appended to selectedMatches, and that list is pushed into the two static
 * adapters. The pass modes, stake and odds, amount text and countdown are then recomputed, and
 * focus moves to the payment layout. The start and repeat callbacks do nothing.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.view.animation.Animation;

/**
 * 新增購彩項，動畫完成
 *
 */
final class AnimationEndListener implements Animation.AnimationListener {

    final FootballBettingFragment fragment;

    AnimationEndListener(FootballBettingFragment footballbettingfrgment) {
        fragment = footballbettingfrgment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        fragment.selectedMatches.add(fragment.firstMatch);
        fragment.selectedMatches.add(fragment.secondMatch);
        FootballBettingFragment.gameAdapter.setData(fragment.selectedMatches);
        FootballBettingFragment.gameAdapter.notifyDataSetChanged();
        FootballBettingFragment.selectedAdapter.setItems(fragment.selectedMatches);
        FootballBettingFragment.selectedAdapter.notifyDataSetChanged();
        // Scrolls to the last entry, which is the match just appended.
        fragment.selectedList.setSelection(fragment.selectedMatches.size() - 1);
        FootballBettingFragment.resetPassModes(fragment);
        fragment.initStakeAndOdds(fragment.firstOdds, fragment.secondOdds);
        fragment.updateAmountText();
        fragment.updateCountdown();
        // A view must be focusable before requestFocus can give it focus.
        fragment.paymentLayout.setFocusable(true);
        fragment.paymentLayout.requestFocus();
        fragment.updateSelectedVisibility();
        fragment.needRefresh = true;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}

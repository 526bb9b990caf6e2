/*
 * Reacts to events from the bet-selection panel of the football betting fragment. Selection
 * changes rebuild both the game adapter and the selected adapter from the fragment's
 * selectedMatches list. They then reset the pass modes and refresh the bet amount, countdown and
 * visibility. They also set animationStarted, so the next press of the more-betting button calls
 * openNumberPicker(false). The other events only move focus, to the game list, the panda image or
 * the payment layout.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.view.View;
import android.widget.LinearLayout;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.model.SportsLotteryChildInfo;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;

final class BettingListHandler
  implements BetSelectionCallback
{
  final FootballBettingFragment fragment;

  BettingListHandler(FootballBettingFragment footballBettingFragment)
  {
    this.fragment = footballBettingFragment;
  }

  @Override
  public final void onAdditionalChanged(int index)
  {
    // The selected entry is found by the id index + 10000, so index 3 is id 10003; if no view has
    // that id, nothing happens.
    int[] selectedLocation = new int[2];
    View selectedView = this.fragment.selectedList.findViewById(index + 10000);
    if (selectedView != null)
    {
      selectedView.getLocationOnScreen(selectedLocation);
      int i = this.fragment.gameList.getFirstVisiblePosition();
      int j = this.fragment.gameList.getLastVisiblePosition();
      int[] childLocation = new int[2];
      // Focus the visible game row that lies at about the same height as the selected entry
      for (int k = 0; k <= j - i; k++)
      {
        int l = i + k;
        // Each row exposes a focusable layout with id 100000 + position * 10 + 2, so position 4
        // gives 100042.
        LinearLayout layout = (LinearLayout)this.fragment.gameList.findViewById(100000 + l * 10 + 2);
        View child = this.fragment.gameList.getChildAt(k);
        child.getLocationOnScreen(childLocation);
        // A row matches when its vertical screen gap to the entry is under the scaled 100; the
        // first visible match wins, and no match leaves focus unchanged.
        if (Math.abs(selectedLocation[1] - childLocation[1]) < ScreenAdapter.scale(100))
        {
          // Passing the child's current top keeps the row in place on screen while making it the
          // selection.
          this.fragment.gameList.setSelectionFromTop(l, child.getTop());
          layout.setFocusable(true);
          layout.requestFocus();
          return;
        }
      }
    }
  }

  @Override
  public final boolean onChildSelected(SportsLotteryChildInfo childInfo, int first, int second)
  {
    // toggleSelection's result is handed back to the caller unchanged after the views are
    // refreshed.
    boolean result = FootballBettingFragment.toggleSelection(this.fragment, childInfo, first, second);
    FootballBettingFragment.gameAdapter.setData(this.fragment.selectedMatches);
    FootballBettingFragment.selectedAdapter.setItems(this.fragment.selectedMatches);
    FootballBettingFragment.selectedAdapter.notifyDataSetChanged();
    // Scrolls the selected list to its last entry; an empty list gives setSelection(-1).
    this.fragment.selectedList.setSelection(-1 + this.fragment.selectedMatches.size());
    this.fragment.moreBettingButton.setText(this.fragment.homeActivity.getResources().getString(R.string.multi_connect_one));
    FootballBettingFragment.resetPassModes(this.fragment);
    FootballBettingFragment.refreshBetAmount(this.fragment);
    this.fragment.updateCountdown();
    this.fragment.updateSelectedVisibility();
    this.fragment.animationStarted = true;
    return result;
  }

  @Override
  public final void onClear()
  {
    this.fragment.randomPandaImage.setFocusable(true);
    this.fragment.randomPandaImage.requestFocus();
  }

  @Override
  public final void onMultipleChanged(int index)
  {
    // index is a position in selectedMatches; remove(int) throws if it is out of range.
    this.fragment.selectedMatches.remove(index);
    // Removing the last match clears the whole selection instead of rebuilding the adapters with
    // an empty list.
    if (this.fragment.selectedMatches.size() == 0)
    {
      this.fragment.clearSelection();
      this.fragment.animationStarted = true;
    }
    else
    {
      // Unlike onChildSelected, this path also notifies the game adapter after setting its data.
      FootballBettingFragment.gameAdapter.setData(this.fragment.selectedMatches);
      FootballBettingFragment.gameAdapter.notifyDataSetChanged();
      FootballBettingFragment.selectedAdapter.setItems(this.fragment.selectedMatches);
      FootballBettingFragment.selectedAdapter.notifyDataSetChanged();
      this.fragment.moreBettingButton.setText(this.fragment.homeActivity.getResources().getString(R.string.multi_connect_one));
      FootballBettingFragment.resetPassModes(this.fragment);
      FootballBettingFragment.refreshBetAmount(this.fragment);
      this.fragment.updateCountdown();
      this.fragment.updateSelectedVisibility();
      this.fragment.animationStarted = true;
    }
  }

  @Override
  public final void onReset()
  {
    this.fragment.paymentLayout.setFocusable(true);
    this.fragment.paymentLayout.requestFocus();
  }
}

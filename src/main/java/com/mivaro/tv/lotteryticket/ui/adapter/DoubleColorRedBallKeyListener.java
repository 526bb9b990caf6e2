/*
 * Moves focus out of the red-ball grid on D-pad key-down. Up from cells 10005–10008 goes to the
 * help view, and down from cell 10026 goes to view 10032. Every up press also stores the pressed
 * id in the static LotteryConstants.defaultCode. The context must be a HomeActivity.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.view.KeyEvent;
import android.view.View;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.ui.HomeActivity;
import com.mivaro.tv.lotteryticket.util.LotteryConstants;

/**
 * Key handler that moves focus to specific views on D-pad presses. It returns true only when it
 * moved focus, so every other key keeps its default handling.
 */
final class DoubleColorRedBallKeyListener implements View.OnKeyListener
{
  /**
   * The adapter is kept only to reach its context.
   */
  DoubleColorRedBallKeyListener(DoubleColorRedBallAdapter controller)
  {
    this.controller = controller;
  }

  @Override
  public final boolean onKey(View v, int keyCode, KeyEvent event) {
    // Stays false unless one of the two focus jumps below happens.
    boolean flag = false;
    // Only key-down is handled.
    if (event.getAction() == KeyEvent.ACTION_DOWN) {
      // Only the up key has a case, and every other key drops to default.
      switch (keyCode) {
      default:
        break;
      case KeyEvent.KEYCODE_DPAD_UP:

        // Records the id of every view that receives DPAD_UP, even when focus is not moved below.
        LotteryConstants.defaultCode = v.getId();
        // The context must be a HomeActivity, or the cast throws ClassCastException.
        if ((v.getId() == 10005) || (v.getId() == 10006) || (v.getId() == 10007) || (v.getId() == 10008)) {
          ((HomeActivity)controller.context).findViewById(R.id.help).setFocusable(true);
          ((HomeActivity)controller.context).findViewById(R.id.help).requestFocus();
          // Consuming the key stops the grid from also moving focus up.
          flag = true;
        }
        break;
      }

    }

    // DPAD_DOWN on view 10026 jumps focus to view 10032.
    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) && (v.getId() == 10026)) {
      ((HomeActivity)controller.context).findViewById(10032).setFocusable(true);
      ((HomeActivity)controller.context).findViewById(10032).requestFocus();
      // Set after requestFocus, so the down key is not passed on to the grid.
      flag = true;
    }

    // True only when one of the two jumps was taken.
    return flag;
  }

  /**
   * Declared after the methods but set once in the constructor.
   */
  private final DoubleColorRedBallAdapter controller;
}

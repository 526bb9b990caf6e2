/*
 * Handles key-downs on a chase order's header row. Left, right, center and Enter go to
 * adapter.listener and are always consumed. Up jumps into the detail layout only when this row is
 * the adapter's selectedPosition. The listener reads adapter.selectedPosition on every press, so a
 * row expanded after binding is recognised without rebinding.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.view.KeyEvent;
import android.view.View;

import com.mivaro.tv.lotteryticket.model.ChaseNoOrderModel;

/**
 * Key handling for the title row of one chase order.
 */
final class ChaseHeaderKeyListener implements View.OnKeyListener {
    final ChaseNoOrderAdapter adapter;
    /**
     * Compared with adapter.selectedPosition to decide whether up enters this row's detail area.
     */
    private final int position;
    private final ChaseNoOrderModel model;
    /**
     * Provides headerLayout for the focus check and orderDetailLayout as the up-key target.
     */
    private final ChaseItemViewHolder holder;

    ChaseHeaderKeyListener(ChaseNoOrderAdapter adapter,int position,ChaseNoOrderModel model,ChaseItemViewHolder holder){
        this.adapter=adapter;
        this.position=position;
        this.model=model;
        this.holder=holder;
    }
    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only key-down is handled. Key-up and every other key return false so the default
        // handling runs.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                // Left and right are consumed even when no listener is set, so focus never leaves
                // the row sideways.
                if (adapter.listener != null) {
                    adapter.listener.onPurchaseClear();
                }
                return true;
            }
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (adapter.listener != null) {
                    adapter.listener.onChaseClear();
                }
                return true;
            }
            // Center and Enter behave the same, so both D-pad confirm and a keyboard Enter select
            // the row.
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER
                    || keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                if (adapter.listener != null) {
                    // Passes this row's position, gId and hId as captured at bind time.
                    adapter.listener.onItemSelected(position, model.getgId(), model.gethId());
                }
                return true;
            }
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                // Focus moves into the detail area only for the expanded row. Otherwise up is left
                // to normal focus search.
                if (adapter.selectedPosition == position && !holder.headerLayout.hasFocus()) {
                    // Made focusable first, since requestFocus does nothing on a view that is not
                    // focusable.
                    holder.orderDetailLayout.setFocusable(true);
                    holder.orderDetailLayout.requestFocus();
                    return true;
                }
            }
        }
        return false;
    }
}

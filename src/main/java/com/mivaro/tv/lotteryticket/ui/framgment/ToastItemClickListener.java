/*
 * Shows a clicked list item's text as a short toast over homeActivity. The item view is cast
 * straight to TextView, so any other view type throws ClassCastException.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

final class ToastItemClickListener implements android.widget.AdapterView.OnItemClickListener {
  final BigLottoFragment fragment;

  ToastItemClickListener(BigLottoFragment fragment1) {
    super();
    fragment = fragment1;
  }

  @Override
  public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
    Toast.makeText(fragment.homeActivity, ((TextView)view).getText(), Toast.LENGTH_SHORT).show();
  }
}

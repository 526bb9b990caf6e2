package com.mivaro.tv.lotteryticket.ui.framgment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Same as ToastItemClickListener: item views must be TextViews, and their text is shown in a short
 * toast.
 */
final class ToastItemClickListenerAlt implements android.widget.AdapterView.OnItemClickListener {
  final BigLottoFragment fragment;

  ToastItemClickListenerAlt(BigLottoFragment fragment1) {
    super();
    fragment = fragment1;
  }

  @Override
  public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
    Toast.makeText(fragment.homeActivity, ((TextView)view).getText(), Toast.LENGTH_SHORT).show();
  }
}

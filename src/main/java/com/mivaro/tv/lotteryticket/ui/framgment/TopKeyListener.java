package com.mivaro.tv.lotteryticket.ui.framgment;

import android.view.KeyEvent;
import android.view.View;

final class TopKeyListener implements android.view.View.OnKeyListener {
  final MyLotteryFragment fragment;

  TopKeyListener(MyLotteryFragment mylotteryfragment) {
        super();
        fragment = mylotteryfragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyevent) {
      // Acts on key-down only. DPAD_DOWN makes switchView focusable, focuses it and
      // consumes the event; other keys pass through.
      if (keyevent.getAction() == KeyEvent.ACTION_DOWN) {
      switch(i){
    
        case KeyEvent.KEYCODE_DPAD_DOWN:
        	fragment.switchView.setFocusable(true);
        	fragment.switchView.requestFocus();
			return true;
       default:
    	   break;
       }
      }
        return false;
    }
  
}

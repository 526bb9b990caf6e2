package com.mivaro.tv.lotteryticket.ui.framgment;

import android.view.KeyEvent;
import android.view.View;

final class BottomKeyListener implements android.view.View.OnKeyListener {
  final AnnouncementFragment host;

  BottomKeyListener(AnnouncementFragment announcementfragment) {
         super();
         host = announcementfragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyevent) {
    	
      // On key-down, DPAD_DOWN focuses switchView and consumes the event. Unlike
      // TopKeyListener, it does not make the view focusable first.
      if (keyevent.getAction() == KeyEvent.ACTION_DOWN) {
        switch (i) {
        default:
        	 break;
          case KeyEvent.KEYCODE_DPAD_DOWN:
            host.switchView.requestFocus();
            return true;
        }
      }
      return false;
    }
}

package com.mivaro.tv.lotteryticket.ui.framgment;

import com.mivaro.tv.lotteryticket.ui.view.SwitchThreeListener;

final class TitleFocusListener implements SwitchThreeListener {
  final AnnouncementFragment host;

  TitleFocusListener(AnnouncementFragment announcementfragment) {
        super();
        host = announcementfragment;
    }

    @Override
    public final void onLeft() {
    	// Each tab press clears the expanded announcement before the access$1600, access$1700 or
    	// access$1800 call. onUp leaves the selection as it is.
    	host.adapter.setSelectedIndex(-1);
      AnnouncementFragment.access$1600(host);
    }

    @Override
    public final void onMiddle() {
    	host.adapter.setSelectedIndex(-1);
      AnnouncementFragment.access$1700(host);
    }

    @Override
    public final void onRight() {
    	host.adapter.setSelectedIndex(-1);
      AnnouncementFragment.access$1800(host);
    }

    @Override
    public final void onUp() {
      AnnouncementFragment.access$2100(host);
    }
    
  
}

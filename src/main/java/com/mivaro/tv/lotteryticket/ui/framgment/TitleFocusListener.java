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
    	// Each tab press clears the expanded announcement before the showDoubleColor, showLotto or
    	// showSportFootball call. onUp leaves the selection as it is.
    	host.adapter.toggleSelected(-1);
      AnnouncementFragment.showDoubleColor(host);
    }

    @Override
    public final void onMiddle() {
    	host.adapter.toggleSelected(-1);
      AnnouncementFragment.showLotto(host);
    }

    @Override
    public final void onRight() {
    	host.adapter.toggleSelected(-1);
      AnnouncementFragment.showSportFootball(host);
    }

    @Override
    public final void onUp() {
      AnnouncementFragment.focusTitleButton(host);
    }
    
  
}

/*
 * Loads the focus animation into the panda image, keeps it as extraAnimation so the click and
 * focus listeners can stop it, and starts it.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.graphics.drawable.AnimationDrawable;

import com.mivaro.tv.lotteryticket.R;

final class PandaFocusAnimRunnable
  implements Runnable
{
  final PandaFocusListener listener;

  PandaFocusAnimRunnable(PandaFocusListener pandaFocusListener)
  {
    this.listener = pandaFocusListener;
  }

  @Override
  public final void run()
  {
    this.listener.fragment.randomPandaImage.setImageResource(R.drawable.animation_panda_focus);
    // The cast holds only while the resource is an AnimationDrawable; otherwise it throws.
    this.listener.fragment.extraAnimation = ((AnimationDrawable)this.listener.fragment.randomPandaImage.getDrawable());
    this.listener.fragment.extraAnimation.start();
  }
}

/*
 * Loads the normal panda animation, keeps it as pandaAnimation so PandaFocusListener can stop it
 * on focus gain, and starts it.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.graphics.drawable.AnimationDrawable;

import com.mivaro.tv.lotteryticket.R;

final class PandaNormalAnimRunnable
  implements Runnable
{
  final PandaFocusListener listener;

  PandaNormalAnimRunnable(PandaFocusListener pandaFocusListener)
  {
    this.listener = pandaFocusListener;
  }

  @Override
  public final void run()
  {
    this.listener.fragment.randomPandaImage.setImageResource(R.drawable.animation_panda_normal);
    // The cast holds only while the resource is an AnimationDrawable; otherwise it throws.
    this.listener.fragment.pandaAnimation = ((AnimationDrawable)this.listener.fragment.randomPandaImage.getDrawable());
    this.listener.fragment.pandaAnimation.start();
  }
}

/*
 * Switches the panda image to the click animation and starts it, storing the drawable as
 * auxAnimation so that PandaFocusListener can stop it when focus leaves.
 */
package com.mivaro.tv.lotteryticket.ui.framgment;

import android.graphics.drawable.AnimationDrawable;

import com.mivaro.tv.lotteryticket.R;

final class PandaClickAnimRunnable
  implements Runnable
{
  final PandaClickListener listener;

  PandaClickAnimRunnable(PandaClickListener pandaClickListener)
  {
    this.listener = pandaClickListener;
  }

  @Override
  public final void run()
  {
    this.listener.fragment.randomPandaImage.setImageResource(R.drawable.animation_panda_click);
    // The cast holds only while that resource inflates to an AnimationDrawable; anything else
    // throws ClassCastException.
    this.listener.fragment.auxAnimation = ((AnimationDrawable)this.listener.fragment.randomPandaImage.getDrawable());
    this.listener.fragment.auxAnimation.start();
  }
}

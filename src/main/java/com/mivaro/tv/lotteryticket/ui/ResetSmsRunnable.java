/*
 * Posted one second after an SMS code is sent, this sends an empty message with what set to 0 to
 * the activity's countdownHandler, reaching the activity through the stored callback.
 */
package com.mivaro.tv.lotteryticket.ui;

final class ResetSmsRunnable  implements Runnable {
    final SmsCodeCallback callback;
    ResetSmsRunnable( SmsCodeCallback smsCodeCallback ) {
        this.callback = smsCodeCallback;
    }
    @Override
    public final void run() {
        callback.activity.countdownHandler.sendEmptyMessage(0);
    }
}

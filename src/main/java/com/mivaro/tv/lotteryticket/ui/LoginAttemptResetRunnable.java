/*
 * Clears the login activity's password error counter, reaching it through the owning
 * LoginSubmitListener. The submit listener posts this with a 10-second delay once too many
 * passwords of invalid length have been entered.
 */
package com.mivaro.tv.lotteryticket.ui;

/**
 * 重置密码错误次数
 */
final class LoginAttemptResetRunnable implements Runnable {

    /** The owner listener. */
    final LoginSubmitListener owner;

    /**
     * Instantiates a new login attempt reset runnable.
     * 
     * @param owner the owner listener
     */
    LoginAttemptResetRunnable(LoginSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.passwordErrorCount = 0;
    }
}

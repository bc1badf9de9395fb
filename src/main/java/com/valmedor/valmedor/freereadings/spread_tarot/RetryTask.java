/*
 * Runnable that calls openResultScreen on the TrueLoveSuccessCareer activity it was built with, so
 * that call can be posted and run later.
 */
package com.valmedor.valmedor.freereadings.spread_tarot;

public final class RetryTask implements Runnable {
    public final TrueLoveSuccessCareer activity;

    public RetryTask(TrueLoveSuccessCareer act) {
        this.activity = act;
    }

    public final void run() {
        this.activity.openResultScreen();
    }
}

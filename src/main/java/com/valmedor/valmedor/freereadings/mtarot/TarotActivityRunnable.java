/*
 * Runs later, for example when posted to a handler, and opens the tarot result screen through the
 * launcher it holds. Both switch branches call openResultScreen on the launcher's odd field, so
 * the stored mode never changes what happens.
 */
package com.valmedor.valmedor.freereadings.mtarot;

public final class TarotActivityRunnable implements Runnable {
    public final int mode;
    public final TarotActivity.ResultLauncher activity;

    public TarotActivityRunnable(TarotActivity.ResultLauncher activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        TarotActivity.ResultLauncher operator = this.activity;
        int mode = this.mode;
        
        // Mode 0 and every other value take the same path. A caller passing 1 gets the same result
        // screen as a caller passing 0.
        switch (mode) {
            case 0:
                int initialValue = TarotActivity.initialValue;
                operator.odd.openResultScreen();
                return;
            default:
                int defaultInitialValue = TarotActivity.initialValue;
                operator.odd.openResultScreen();
                return;
        }
    }
}

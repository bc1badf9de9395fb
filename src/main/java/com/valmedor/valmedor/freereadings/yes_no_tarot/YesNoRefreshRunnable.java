/*
 * Wraps a YesNoActivity$5 so that running it calls refresh() on that object's activity field.
 */
package com.valmedor.valmedor.freereadings.yes_no_tarot;

public final class YesNoRefreshRunnable implements Runnable {
    public final YesNoActivity$5 callback;

    public YesNoRefreshRunnable(YesNoActivity$5 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.activity.refresh();
    }
}

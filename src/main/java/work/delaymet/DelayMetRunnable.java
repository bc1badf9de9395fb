/*
 * Runnable that calls one of two static DelayMetCommandHandler methods on the handler captured at
 * construction. Mode 0 calls a, and every other mode calls b.
 */
package work.delaymet;

import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;

public final class DelayMetRunnable implements Runnable {

    // Selects which handler callback runs
    public final int action;

    public final DelayMetCommandHandler handler;

    public DelayMetRunnable(DelayMetCommandHandler delayMetCommandHandler, int action) {
        this.action = action;
        this.handler = delayMetCommandHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 selects the first method; every other value, including negatives, runs the
        // second.
        switch (this.action) {
            case 0:
                DelayMetCommandHandler.a(this.handler);
                return;
            default:
                DelayMetCommandHandler.b(this.handler);
                return;
        }
    }
}

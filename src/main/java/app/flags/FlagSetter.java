/*
 * Runnable that sets a shared AtomicBoolean to true; both branches do the same, so kind does not
 * change the effect.
 */
package app.flags;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs {@code flag.set(true)} when fired.
 */
public final class FlagSetter implements Runnable {

    /**
     * Shared with the creator, who reads it. Setting true again leaves it true, so repeated runs
     * change nothing.
     */
    public final AtomicBoolean flag;
    public final int kind;

    public FlagSetter(final AtomicBoolean flag, final int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                flag.set(true);
                return;
            default:
                flag.set(true);
                return;
        }
    }
}

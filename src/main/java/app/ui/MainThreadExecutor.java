/*
 * Adapts either a Choreographer or a Handler to Executor, chosen by kind. Kind 0 runs each task in
 * the next frame callback, and any other kind posts it to the handler's queue.
 */
package app.ui;

import android.os.Handler;
import android.view.Choreographer;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final int kind;
    public final Object target;

    /**
     * The target must match the kind, or execute throws ClassCastException.
     */
    public MainThreadExecutor(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                RunnableFrameCallback runnableFrameCallback = new RunnableFrameCallback(runnable);
                ((Choreographer) this.target).postFrameCallback(runnableFrameCallback);
                break;
            default:
                ((Handler) this.target).post(runnable);
                break;
        }
    }
}

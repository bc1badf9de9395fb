/*
 * Runs a stored Runnable when Choreographer delivers a frame, ignoring the frame time; each
 * posting runs it once.
 */
package app.ui;

import android.view.Choreographer;

public final class RunnableFrameCallback implements Choreographer.FrameCallback {
    public final Runnable task;

    public RunnableFrameCallback(Runnable task) {
        this.task = task;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        this.task.run();
    }
}

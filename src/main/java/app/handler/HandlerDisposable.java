/*
 * Cancels a runnable through a HandlerContext: dispose calls removeCallbacks on the context's c
 * with the stored runnable. No disposed state is kept, so repeated dispose calls simply repeat the
 * removal.
 */
package app.handler;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class HandlerDisposable implements DisposableHandle {

    public final Runnable callback;
    public final HandlerContext handlerContext;

    public HandlerDisposable(
            final HandlerContext handlerContext,
            final Runnable callback
    ) {
        this.handlerContext = handlerContext;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        HandlerContext handlerContext = this.handlerContext;
        Runnable callback = this.callback;
        handlerContext.c.removeCallbacks(callback);
    }
}

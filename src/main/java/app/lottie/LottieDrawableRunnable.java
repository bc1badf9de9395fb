/*
 * Runnable with two jobs for one LottieDrawable, chosen by kind. Kind 0 asks the drawable's
 * callback to redraw it. Any other kind applies the animator's current progress to the composition
 * layer under the drawable's semaphore. When the drawable's flags allow, it then posts a kind 0
 * instance to the main thread so the redraw happens there. That runnable and its main-thread
 * Handler are created once and cached on the drawable.
 */
package app.lottie;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.CompositionLayer;

import java.util.concurrent.Semaphore;

public final class LottieDrawableRunnable implements Runnable {
    public final LottieDrawable drawable;
    public final int kind;

    public LottieDrawableRunnable(LottieDrawable drawable, int kind) {
        this.kind = kind;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        LottieDrawable drawable = this.drawable;
        switch (kind) {
            case 0:
                boolean asyncUpdatesEnabled = LottieDrawable.C0;
                // A drawable with no callback set is not invalidated at all.
                Drawable.Callback callback = drawable.getCallback();
                if (callback != null) {
                    callback.invalidateDrawable(drawable);
                    return;
                }
                return;
            default:
                Semaphore semaphore = drawable.x0;
                CompositionLayer compositionLayer = drawable.M;
                // Until a composition layer exists there is nothing to update, and the semaphore
                // is left untouched.
                if (compositionLayer == null) {
                    return;
                }
                try {
                    // Holding the semaphore keeps this progress update from overlapping other code
                    // that takes the same drawable's semaphore.
                    semaphore.acquire();
                    float progress = drawable.b.d();
                    compositionLayer.q(progress);
                    // Schedule invalidation on the main thread
                    if (LottieDrawable.C0 && drawable.v0) {
                        Handler handler = drawable.y0;
                        LottieDrawableRunnable lottieDrawableRunnable = drawable.z0;
                        // On first use the Handler and the kind 0 runnable are created together
                        // and stored on the drawable, so later updates reuse both instead of
                        // allocating again.
                        if (handler == null) {
                            Handler handler2 = new Handler(Looper.getMainLooper());
                            drawable.y0 = handler2;
                            drawable.z0 = new LottieDrawableRunnable(drawable, 0);
                            lottieDrawableRunnable = drawable.z0;
                            handler = handler2;
                        }
                        handler.post(lottieDrawableRunnable);
                        return;
                    }
                    return;
                } catch (InterruptedException unused) {
                    return;
                } finally {
                    semaphore.release();
                }
        }
    }
}

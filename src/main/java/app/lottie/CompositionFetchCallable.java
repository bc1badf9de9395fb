/*
 * Callable that loads a Lottie composition for a resource id and cache key when it is run. It uses
 * the Context held in the weak reference, which this task does not keep alive. If that reference
 * was cleared, it falls back to the second Context given at construction.
 */
package app.lottie;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.Callable;

public final class CompositionFetchCallable implements Callable {
    public final WeakReference contextRef;
    public final Context appContext;
    public final int resourceId;
    public final String cacheKey;

    public CompositionFetchCallable(WeakReference contextRef, Context appContext, int resourceId, String cacheKey) {
        this.contextRef = contextRef;
        this.appContext = appContext;
        this.resourceId = resourceId;
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object call() {
        HashMap cache = LottieCompositionFactory.a;
        Context context = (Context) contextRef.get();
        if (context == null) {
            context = appContext;
        }
        return LottieCompositionFactory.f(context, this.resourceId, this.cacheKey);
    }
}

/*
 * Lottie listener that runs when a composition load finishes. Kind 0 receives the composition and
 * any other kind receives the failure, but both branches ignore the result's contents. Each
 * removes its key from the factory's shared static HashMap, sets the shared flag to true, and
 * calls a factory hook once that map is empty.
 */
package app.lottie;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CompositionCacheCleaner implements LottieListener {
    public final String key;
    public final AtomicBoolean flag;
    public final int kind;

    public CompositionCacheCleaner(String key, AtomicBoolean flag, int kind) {
        this.kind = kind;
        this.key = key;
        this.flag = flag;
    }

    @Override
    public final void onResult(Object result) {
        switch (kind) {
            case 0:
                LottieComposition composition = (LottieComposition) result;
                HashMap cache = LottieCompositionFactory.a;
                // The key is removed before the size check, so the last load to finish sees an
                // empty map and triggers the hook.
                cache.remove(key);
                flag.set(true);
                if (cache.size() == 0) {
                    LottieCompositionFactory.j();
                    return;
                }
                return;
            default:
                Throwable throwable = (Throwable) result;
                HashMap cache2 = LottieCompositionFactory.a;
                cache2.remove(key);
                flag.set(true);
                if (cache2.size() == 0) {
                    LottieCompositionFactory.j();
                    return;
                }
                return;
        }
    }
}

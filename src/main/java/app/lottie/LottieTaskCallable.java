/*
 * Callable that does one of three jobs, selected by kind. Kind 0 fetches a Lottie composition from
 * a URL and caches it, and kind 1 passes the Context and two strings to a factory load. Kind 2
 * collects a work item's tags and reads its spec from the work database. The first constructor
 * takes the kind with a Context and two strings; the second fixes kind 2 and takes a Processor and
 * a list that receives the tags.
 */
package app.lottie;

import android.content.Context;

import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTagDao_Impl;

import com.airbnb.lottie.L;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.model.LottieCompositionCache;
import com.airbnb.lottie.network.DefaultLottieNetworkFetcher;
import com.airbnb.lottie.network.NetworkFetcher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

public final class LottieTaskCallable implements Callable {
    public final int kind;
    public final Object context;
    public final String key;
    public final Serializable data;

    public LottieTaskCallable(int kind, Context context, String key, String data) {
        this.kind = kind;
        this.context = context;
        this.key = key;
        this.data = data;
    }

    public LottieTaskCallable(Processor processor, ArrayList data, String key) {
        kind = 2;
        context = processor;
        this.data = data;
        this.key = key;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                Context appContext = (Context) context;
                String url = key;
                String cacheKey = (String) data;
                HashMap cache = LottieCompositionFactory.a;
                // Lazily create the shared network fetcher
                NetworkFetcher fetcher = L.b;
                if (fetcher == null) {
                    // The second read inside the lock stops two threads that both saw null from
                    // each building a fetcher.
                    synchronized (NetworkFetcher.class) {
                        fetcher = L.b;
                        if (fetcher == null) {
                            fetcher = new NetworkFetcher(L.a(appContext), new DefaultLottieNetworkFetcher());
                            L.b = fetcher;
                        }
                    }
                }
                LottieResult result = fetcher.a(appContext, url, cacheKey);
                // A null cache key skips caching, and a result without a composition is not
                // cached. Only keyed successful fetches go into the cache.
                if (cacheKey != null) {
                    LottieComposition composition = result.a;
                    if (composition != null) {
                        LottieCompositionCache.b.a.put(cacheKey, composition);
                    }
                }
                return result;
            case 1:
                return LottieCompositionFactory.b((Context) context, this.key, (String) data);
            default:
                Processor processor = (Processor) context;
                WorkDatabase workDatabase = processor.e;
                // The same key drives both queries. The tags found are appended to the caller's
                // list as a side effect, and the spec lookup is the return value.
                ArrayList<String> tags = ((WorkTagDao_Impl) workDatabase.x()).a(key);
                ((ArrayList) data).addAll(tags);
                return ((WorkSpecDao_Impl) workDatabase.w()).j(key);
        }
    }
}

/*
 * Serves two unrelated callbacks through shared slots. As a critical section, it raises the
 * attempt count of a batch of stored events and then runs a second store action built from a
 * computed time and the transport context. As a deferred handler, it forwards two strings, a long
 * and session data together with the resolved provider. Which use applies depends on the
 * constructor, since each one puts different types in uploader, events and context.
 */
package transport.scheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class AttemptCounterAction implements SynchronizationGuard.CriticalSection, Deferred.DeferredHandler {

    public final Object context;
    public final Object uploader;
    public final Object events;
    public final long offset;

    public AttemptCounterAction(Uploader uploader, Iterable iterable, TransportContext transportContext, long offset) {
        this.uploader = uploader;
        this.events = iterable;
        this.context = transportContext;
        this.offset = offset;
    }

    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) this.uploader;
        SQLiteEventStore eventStore = (SQLiteEventStore) uploader.c;
        eventStore.getClass();
        Iterable iterable = (Iterable) events;
        // No update runs for an empty event batch. Otherwise the id list from SQLiteEventStore.k
        // is appended right after "in", so num_attempts grows by one for each listed event.
        if (iterable.iterator().hasNext()) {
            String idList = SQLiteEventStore.k(iterable);
            String query = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ".concat(idList);
            com.google.android.datatransport.runtime.scheduling.persistence.a action = new com.google.android.datatransport.runtime.scheduling.persistence.a(eventStore, query, 0);
            eventStore.d(action);
        }
        // Runs even when the batch was empty. The time is offset plus uploader.g.a(); for example,
        // an offset of 30000 added to 1000 gives 31000.
        long time = offset + uploader.g.a();
        TransportContext transportContext = (TransportContext) this.context;
        eventStore.d(new com.google.android.datatransport.runtime.scheduling.persistence.e(time, transportContext));
        return null;
    }

    @Override
    public final void handle(Provider provider) {
        // Valid only for instances built by the string constructor; on an Uploader-built instance
        // these casts throw ClassCastException.
        CrashlyticsNativeComponentDeferredProxy.a((String) uploader, (String) events, offset, (StaticSessionData) context, provider);
    }

    public AttemptCounterAction(String text, String otherText, long time, StaticSessionData sessionData) {
        this.uploader = text;
        this.events = otherText;
        this.offset = time;
        this.context = sessionData;
    }
}

/*
 * Runs one of two read-side queries on the uploader's event store when executed as a critical
 * section. It either answers whether any event exists for a transport context, or returns the
 * Iterable produced by a store action for that context.
 */
package transport.scheduling;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class EventQueryAction implements SynchronizationGuard.CriticalSection {

    // 0: checks for pending events of the context, otherwise loads them
    public final int mode;
    public final TransportContext context;
    public final Uploader uploader;

    public EventQueryAction(Uploader uploader, TransportContext context, int i) {
        this.mode = i;
        this.uploader = uploader;
        this.context = context;
    }

    @Override
    public final Object execute() {
        int i = this.mode;
        Uploader uploader = this.uploader;
        switch (i) {
            case 0:
                TransportContext transportContext = this.context;
                SQLiteEventStore eventStore = (SQLiteEventStore) uploader.c;
                SQLiteDatabase database = eventStore.b();
                // The context lookup and the existence query share one transaction.
                // setTransactionSuccessful is reached only if both finish without throwing, and
                // endTransaction in finally always closes the transaction.
                database.beginTransaction();
                Boolean hasEvents;
                try {
                    Long contextId = SQLiteEventStore.c(database, transportContext);
                    if (contextId != null) {
                        // LIMIT 1 stops at the first matching row, since only whether a row exists
                        // matters.
                        hasEvents = (Boolean) SQLiteEventStore.l(eventStore.b().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), new com.google.android.datatransport.runtime.scheduling.persistence.c(1));
                    } else {
                        // A context with no stored id cannot own events, so the answer is false
                        // without querying.
                        hasEvents = Boolean.FALSE;
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Throws if the query mapping yielded null rather than a Boolean.
                hasEvents.getClass();
                return hasEvents;
            default:
                SQLiteEventStore store = (SQLiteEventStore) uploader.c;
                store.getClass();
                return (Iterable) store.d(new com.google.android.datatransport.runtime.scheduling.persistence.a(store, this.context, 1));
        }
    }
}

/*
 * Doubles as a critical section and a task continuation, with the meaning fixed by the constructor
 * used. Built from an uploader, execute runs one store action built from offset plus
 * uploader.g.a() and the transport context. Built from a config fetch handler, then forwards the
 * handler, offset, parameter map and completed task to ConfigFetchHandler.e and returns its
 * result.
 */
package transport.scheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;

public final class ConfigFetchContinuation implements SynchronizationGuard.CriticalSection, Continuation {

    public final Object fetchHandler;
    public final Object params;
    public final long offset;

    public ConfigFetchContinuation(Uploader uploader, TransportContext transportContext, long offset) {
        this.fetchHandler = uploader;
        this.params = transportContext;
        this.offset = offset;
    }

    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) fetchHandler;
        long time = offset + uploader.g.a();
        SQLiteEventStore eventStore = (SQLiteEventStore) uploader.c;
        TransportContext transportContext = (TransportContext) params;
        // Throws a NullPointerException here if the uploader's store slot is null, before any
        // action is built.
        eventStore.getClass();
        com.google.android.datatransport.runtime.scheduling.persistence.e action = new com.google.android.datatransport.runtime.scheduling.persistence.e(time, transportContext);
        eventStore.d(action);
        return null;
    }

    @Override
    public final Object then(Task task) {
        // Needs the ConfigFetchHandler constructor; on an instance built from an Uploader these
        // casts throw ClassCastException.
        return ConfigFetchHandler.e((ConfigFetchHandler) fetchHandler, offset, (HashMap) params, task);
    }

    public ConfigFetchContinuation(ConfigFetchHandler configFetchHandler, long offset, HashMap map) {
        this.fetchHandler = configFetchHandler;
        this.offset = offset;
        this.params = map;
    }
}

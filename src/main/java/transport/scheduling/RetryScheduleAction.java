/*
 * When run as a critical section, hands the uploader's JobInfoScheduler the transport context, the
 * stored attempt number plus one, and false. PaymentResultRunnable runs it through the guard when
 * no connected network is available.
 */
package transport.scheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class RetryScheduleAction implements SynchronizationGuard.CriticalSection {

    public final Uploader uploader;
    public final TransportContext context;
    public final int attempt;

    public RetryScheduleAction(Uploader uploader, TransportContext context, int i) {
        this.uploader = uploader;
        this.context = context;
        this.attempt = i;
    }

    @Override
    public final Object execute() {
        ((JobInfoScheduler) this.uploader.d).a(this.context, this.attempt + 1, false);
        return null;
    }
}

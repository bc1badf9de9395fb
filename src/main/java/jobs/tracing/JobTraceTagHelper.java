/*
 * Sets a trace tag on a JobInfo.Builder through a static helper.
 */
package jobs.tracing;

import android.app.job.JobInfo;

public abstract class JobTraceTagHelper {
    public static void applyTraceTag(JobInfo.Builder builder, String traceTag) {
        builder.setTraceTag(traceTag);
    }
}

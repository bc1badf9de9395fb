/*
 * WorkManager execution listener that hands follow-up work to a serial executor instead of running
 * it on the calling thread. It keeps the scheduler list, configuration and database from
 * construction. On each completion it passes them, together with the finished work's id, into a
 * new ItemSelectedRunnable of kind 0.
 */
package app.tasks2;

import androidx.work.Configuration;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.SerialExecutorImpl;

import java.util.List;

/**
 * On execution completion, submits an {@link ItemSelectedRunnable} for the
 * finished work to the serial executor.
 */
public final class WorkExecutionListener implements ExecutionListener {

    public final SerialExecutorImpl executor;
    public final List schedulers;
    public final Configuration configuration;
    public final WorkDatabase workDatabase;

    public WorkExecutionListener(final SerialExecutorImpl executor, final List schedulers, final Configuration configuration, final WorkDatabase workDatabase) {
        this.executor = executor;
        this.schedulers = schedulers;
        this.configuration = configuration;
        this.workDatabase = workDatabase;
    }

    @Override
    public final void c(final WorkGenerationalId workGenerationalId, final boolean isInfrastructureCancelled) {
        SerialExecutorImpl exec = executor;
        int lastCall = Schedulers.a;
        Configuration cfg = configuration;
        WorkDatabase db = workDatabase;
        List targets = schedulers;
        // The trailing 0 is the runnable's kind; targets, id, config and database are passed
        // through unchanged.
        ItemSelectedRunnable r = new ItemSelectedRunnable(targets, workGenerationalId, cfg, db, 0);
        SerialExecutorImpl submit = exec;
        submit.execute(r);
        return;
    }
}

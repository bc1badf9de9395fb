/*
 * Callable for a WorkerWrapper whose kind 0 decides from the in-memory spec alone, while any other
 * kind reads and writes the stored row. The check path never touches the DAO. The claim path acts
 * only when the DAO reports ENQUEUED for the wrapper's id, so the state read from the DAO decides
 * it.
 */
package app.tasks2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.WorkerWrapperKt;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkSpecDao_Impl;

import java.util.concurrent.Callable;

/**
 * Two outcomes depending on the {@code kind} flag populated at construction:
 *
 * <ul>
 *   <li>{@code kind == 0} — returns true when the spec is not ENQUEUED, or when
 *       its next run time has not been reached yet.
 *   <li>{@code kind != 0} — if the spec is still ENQUEUED, moves it to RUNNING
 *       and updates its stored row; returns whether it did so.
 * </ul>
 */
public final class WorkerWrapperCallable implements Callable<Object> {

    public final WorkerWrapper wrapper;
    public final int kind;

    public WorkerWrapperCallable(final WorkerWrapper wrapper, final int kind) {
        this.kind = kind;
        this.wrapper = wrapper;
    }

    @Override
    public final Object call() {
        WorkerWrapper handle = wrapper;
        switch (kind) {
            case 0: {
                WorkSpec spec = handle.a;
                // Reads the spec cached in the wrapper, so this state can differ from the stored
                // row.
                final boolean stillEnqueued = spec.b == WorkInfo.State.ENQUEUED;
                if (!stillEnqueued) {
                    final int tag = WorkerWrapperKt.a;
                    Logger log = Logger.a();
                    log.getClass();
                    return Boolean.TRUE;
                } else if (spec.d() || (spec.b == WorkInfo.State.ENQUEUED && spec.k_3 > 0)) {
                    handle.g.getClass();
                    // Example: if a() returns now plus 5000 ms, now is earlier and TRUE is
                    // returned; once the clock passes that time, the branch falls through to
                    // FALSE.
                    long now = System.currentTimeMillis();
                    long nextRunTime = spec.a();
                    if (now < nextRunTime) {
                        Logger log = Logger.a();
                        final int tag = WorkerWrapperKt.a;
                        log.getClass();
                        return Boolean.TRUE;
                    }
                }
                // FALSE means none of the conditions above returned TRUE.
                return Boolean.FALSE;
            }
            default: {
                WorkSpecDao workSpecDao = handle.j;
                final WorkSpecDao_Impl impl = (WorkSpecDao_Impl) workSpecDao;
                final String workSpecId = handle.c;
                // The state comes from the DAO for workSpecId, so a change stored after the
                // wrapper was built is seen here.
                final WorkInfo.State currentState = impl.i(workSpecId);
                final boolean canRunNow = currentState == WorkInfo.State.ENQUEUED;
                // A state other than ENQUEUED leaves the row untouched and returns FALSE.
                // Otherwise r, the shared statement j and s all run before TRUE is returned.
                if (canRunNow) {
                    WorkInfo.State running = WorkInfo.State.RUNNING;
                    impl.r(running, workSpecId);
                    RoomDatabase db = impl.a_2;
                    db.b();
                    final SharedSQLiteStatement sharedStatement = impl.j;
                    SupportSQLiteStatement statement = sharedStatement.a();
                    statement.Z(1, workSpecId);
                    // p() runs only after the statement executes without throwing. j() and the
                    // statement's return to its holder run on every path.
                    try {
                        db.c();
                        try {
                            statement.j();
                            db.p();
                        } finally {
                            db.j();
                        }
                    } finally {
                        sharedStatement.d(statement);
                    }
                    impl.s(-256, workSpecId);
                }
                return Boolean.valueOf(canRunNow);
            }
        }
    }
}

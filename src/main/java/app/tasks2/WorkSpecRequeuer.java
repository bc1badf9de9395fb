/*
 * Writes an updated definition over an existing WorkManager work item while keeping values from
 * its previous row. run() copies the new spec, overlays the previous state and several previous
 * fields, and increments t. It stores the result through the spec DAO's update adapter. It then
 * runs the tag DAO's shared statement for the id and inserts the given tag set. Unless
 * retainProgress is true, it finishes with two further DAO calls for the same id.
 */
package app.tasks2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkProgressDao_Impl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTagDao;
import androidx.work.impl.model.WorkTagDao_Impl;
import androidx.work.impl.utils.EnqueueUtilsKt;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * Persists an updated work spec and re-binds its tag set.
 */
public final class WorkSpecRequeuer implements Runnable {

    public final WorkDatabase workDatabase;
    public final WorkSpec previousSpec;
    public final WorkSpec newSpec;
    public final List schedulers;
    public final String workSpecId;
    public final LinkedHashSet tags;
    public final boolean retainProgress;

    public WorkSpecRequeuer(final WorkDatabase workDatabase, final WorkSpec previousSpec, final WorkSpec newSpec, final List schedulers, final String workSpecId, final LinkedHashSet tags, final boolean retainProgress) {
        this.workDatabase = workDatabase;
        this.previousSpec = previousSpec;
        this.newSpec = newSpec;
        this.schedulers = schedulers;
        this.workSpecId = workSpecId;
        this.tags = tags;
        this.retainProgress = retainProgress;
    }

    @Override
    public final void run() {
        WorkDatabase workDatabase = this.workDatabase;
        WorkSpecDao workSpecDao = workDatabase.w();
        WorkTagDao workTagDao = workDatabase.x();
        WorkSpec previousSpec = this.previousSpec;
        WorkInfo.State previousState = previousSpec.b;
        long previousTime = previousSpec.n;
        // Based on the previous spec rather than the new one, so the value grows across updates; a
        // previous t of 3 stores 4.
        int nextGeneration = previousSpec.t + 1;
        long previousOverride = previousSpec.u;
        int previousOverrideGeneration = previousSpec.v;
        WorkSpec newSpec = this.newSpec;
        // Copy of newSpec carrying the previous state and the listed previous fields, so the
        // stored row keeps those values from before the update.
        WorkSpec updatedSpec = WorkSpec.b(
                newSpec,
                null,
                previousState,
                null,
                null,
                previousSpec.k_3,
                previousTime,
                previousSpec.s,
                nextGeneration,
                previousOverride,
                previousOverrideGeneration,
                12835837
        );
        // Only when the new spec's v is 1: its u replaces the carried-over u, and v rises by one
        // from the value copied in above, e.g. from 2 to 3.
        if (newSpec.v == 1) {
            updatedSpec.u = newSpec.u;
            updatedSpec.v++;
        }
        // Only the spec returned here is written, not updatedSpec itself.
        WorkSpec workSpecWithOverrides = EnqueueUtilsKt.c(schedulers, updatedSpec);
        WorkSpecDao_Impl workSpecDaoImpl = (WorkSpecDao_Impl) workSpecDao;
        RoomDatabase database = workSpecDaoImpl.a_2;
        // p() is reached only when the update statement completes. d(statement) in the inner
        // finally and j() in the outer finally run on every path, including when e() or the
        // statement throws.
        database.b();
        database.c();
        try {
            EntityDeletionOrUpdateAdapter updateAdapter = workSpecDaoImpl.c;
            SupportSQLiteStatement updateStatement = updateAdapter.a();
            try {
                updateAdapter.e(updateStatement, workSpecWithOverrides);
                updateStatement.j();
            } finally {
                updateAdapter.d(updateStatement);
            }
            database.p();
        } finally {
            database.j();
        }
        // Tags are replaced in two steps: the shared statement in the tag DAO's c field, bound to
        // this id at index 1, then b(id, tags). Because tags is a LinkedHashSet, it holds no
        // duplicates.
        WorkTagDao_Impl workTagDaoImpl = (WorkTagDao_Impl) workTagDao;
        RoomDatabase tagDatabase = workTagDaoImpl.a;
        tagDatabase.b();
        SharedSQLiteStatement deleteTags = workTagDaoImpl.c;
        SupportSQLiteStatement deleteStatement = deleteTags.a();
        String workSpecId = this.workSpecId;
        deleteStatement.Z(1, workSpecId);
        try {
            tagDatabase.c();
            try {
                deleteStatement.j();
                tagDatabase.p();
            } finally {
                tagDatabase.j();
            }
        } finally {
            // The statement goes back to its shared holder even when execution or p() throws.
            deleteTags.d(deleteStatement);
        }
        workTagDaoImpl.b(workSpecId, tags);
        // With retainProgress false, the spec DAO gets n(-1, id) and the progress DAO gets a(id);
        // with true, both calls are skipped.
        if (!retainProgress) {
            workSpecDaoImpl.n(-1L, workSpecId);
            ((WorkProgressDao_Impl) workDatabase.v()).a(workSpecId);
        }
    }
}

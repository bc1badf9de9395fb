/*
 * Cancels all WorkManager work that has a given unique name or tag and whose state is not 2, 3 or
 * 5. run() first queries workspec ids through the Room database held by the WorkSpecDao. It joins
 * against the workname table when kind is 0, or the worktag table otherwise. It collects every id
 * into a list and closes the cursor. Only then does it hand each id to CancelWorkRunnable.a
 * together with the manager.
 */
package app.background;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.utils.CancelWorkRunnable;

import java.util.ArrayList;

public final class CancelWorkRunnable2 implements Runnable {
    /**
     * Selects the lookup table: 0 matches workName against unique work names, and any other value
     * matches it against tags.
     */
    public final int kind;
    public final WorkDatabase database;
    public final WorkManagerImpl manager;
    /**
     * Despite the name, this holds a tag when kind is not 0, since both branches bind it as the
     * only query parameter.
     */
    public final String workName;

    public CancelWorkRunnable2(WorkDatabase workDatabase, String str, WorkManagerImpl workManagerImpl, int i) {
        this.kind = i;
        this.database = workDatabase;
        this.workName = str;
        this.manager = workManagerImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Cancels every unfinished work with the given unique name
                WorkSpecDao_Impl dao = (WorkSpecDao_Impl) this.database.w();
                RoomSQLiteQuery query = RoomSQLiteQuery.c(1,
                        "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                query.Z(1, this.workName);
                RoomDatabase db = dao.a_2;
                db.b();
                Cursor cursor = DBUtil.c(db, query, false);
                ArrayList<String> ids;
                try {
                    // The list is presized from the row count, and an empty result leaves it
                    // empty, so the loop below cancels nothing.
                    ids = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ids.add(cursor.getString(0));
                    }
                } finally {
                    // The cursor is closed and the query released even if reading a row throws,
                    // and both happen before any cancellation starts.
                    cursor.close();
                    query.release();
                }
                // Each id is cancelled in turn; if one call throws, the loop stops and the
                // remaining ids stay uncancelled.
                for (String id : ids) {
                    CancelWorkRunnable.a(this.manager, id);
                }
                return;
            }
            default: {
                // Cancels every unfinished work with the given tag
                WorkSpecDao_Impl dao = (WorkSpecDao_Impl) this.database.w();
                RoomSQLiteQuery query = RoomSQLiteQuery.c(1,
                        "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)");
                query.Z(1, this.workName);
                RoomDatabase db = dao.a_2;
                db.b();
                Cursor cursor = DBUtil.c(db, query, false);
                ArrayList<String> ids;
                try {
                    ids = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ids.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                for (String id : ids) {
                    CancelWorkRunnable.a(this.manager, id);
                }
                return;
            }
        }
    }
}

/*
 * Handles a corrupt SQLite database by deleting its files. The framework database is first wrapped
 * through the open helper using the held reference b. A closed database loses only its own file.
 * An open one is closed first, and then each file in its attached-database list is deleted, or
 * only the main file if that list could not be read.
 */
package androidx.sqlite.db.framework

import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.util.Pair
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.io.IOException

class a(
    val a: SupportSQLiteOpenHelper.Callback,
    val b: FrameworkSQLiteOpenHelper.DBRefHolder
) : DatabaseErrorHandler {

    override fun onCorruption(databaseObj: SQLiteDatabase) {
        val db = FrameworkSQLiteOpenHelper.OpenHelper.getWrappedDb(b, databaseObj)

        var attachedDbs: List<Pair<String, String>>? = null
        val db3 = db.delegate
        // A closed database cannot be asked for its attached databases, so only its own path is
        // deleted.
        if (!db3.isOpen) {
            val path = db3.path
            if (path != null) {
                SupportSQLiteOpenHelper.Callback.deleteDatabaseFile(path)
            }
        } else {
            try {
                // A failure to read the attached list or to close the database is swallowed, so
                // the deletions in finally still run.
                try {
                    attachedDbs = db3.attachedDbs
                } catch (sqLiteException: SQLiteException) {
                }
                try {
                    db.close()
                } catch (iOException: IOException) {
                }
            } finally {
                if (attachedDbs != null) {
                    for (p in attachedDbs) {
                        // Each Pair from getAttachedDbs holds a database name first and its file
                        // path second.
                        val i = p.second
                        SupportSQLiteOpenHelper.Callback.deleteDatabaseFile(i)
                    }
                } else {
                    val path2 = db3.path
                    if (path2 != null) {
                        SupportSQLiteOpenHelper.Callback.deleteDatabaseFile(path2)
                    }
                }
            }
        }
    }
}

/*
 * Adapts a Kotlin function to SQLiteDatabase.CursorFactory, so a lambda decides which cursor each
 * query produces. The four arguments pass through unchanged, and a null return is passed back as
 * is.
 */
package app.sqlite

import android.database.Cursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

class CursorFactoryAdapter(val callback: (SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?) -> Cursor?) : SQLiteDatabase.CursorFactory {
    override fun newCursor(
        database: SQLiteDatabase,
        driver: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery
    ): Cursor? {
        return callback(database, driver, editTable, query)
    }
}

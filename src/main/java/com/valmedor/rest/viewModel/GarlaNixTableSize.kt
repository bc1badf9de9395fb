/*
 * Counts GarlaNixEntity rows with a pooled Room query and posts the count to
 * garlaNixTableSizeResult. The cursor is closed and the query released even if reading fails.
 */
package com.valmedor.rest.viewModel

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import com.valmedor.data.local.roomdb.DatabaseClient

internal suspend fun ApiViewModel.loadGarlaNixTableSize() {
    val database = DatabaseClient.getInstance(context).database
    database.garlaNixDao()
    // Counts the stored free consultation rows
    val query = RoomSQLiteQuery.acquire("Select COUNT(*) from GarlaNixEntity", 0)
    database.assertNotSuspendingTransaction()
    val cursor = DBUtil.query(database, query, false)
    val diffData = try {
        // COUNT(*) yields one row, so moveToFirst normally succeeds; a cursor with no rows falls
        // back to 0.
        if (cursor.moveToFirst()) cursor.getInt(0) else 0
    } finally {
        cursor.close()
        query.release()
    }
    garlaNixTableSizeResult.postValue(diffData)
}

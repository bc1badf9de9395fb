/*
 * Returns the dob of the single row chosen by getLatestDob, or null. moveToFirst fails on an empty
 * table, which gives null, and a NULL in column 0 also gives null. Otherwise the value is read
 * from column 0 as a Long.
 */
package com.valmedor.data.local.roomdb.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import java.util.concurrent.Callable

internal class LatestDobCallable(
    val `dao`: CustomerProfileDao_Impl,
    val queryWrapper: RoomSQLiteQuery,
) : Callable<Long?> {
    override fun call(): Long? {
        val _cursQueryResult: Cursor = DBUtil.query(`dao`.database, queryWrapper, false)
        try {
            val _result: Long?
            if (_cursQueryResult.moveToFirst()) {
                val _tmp: Long?
                if (_cursQueryResult.isNull(0)) {
                    _tmp = null
                } else {
                    _tmp = _cursQueryResult.getLong(0)
                }
                _result = _tmp
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursQueryResult.close()
            // Runs after the cursor is closed and returns the query to Room's pool.
            queryWrapper.release()
        }
    }
}

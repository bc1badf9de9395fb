/*
 * Reads the COUNT(*) value for getPreferenceCount from column 0. COUNT(*) yields one row even for
 * an empty table, with the value 0. The else branch also returns 0 if the cursor has no row.
 */
package com.valmedor.data.local.roomdb.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import java.util.concurrent.Callable

internal class PreferenceCountCallable(
    val `dao`: CustomerProfileDao_Impl,
    val queryWrapper: RoomSQLiteQuery,
) : Callable<Int> {
    override fun call(): Int {
        val _cursQueryResult: Cursor = DBUtil.query(`dao`.database, queryWrapper, false)
        try {
            val _result: Int
            if (_cursQueryResult.moveToFirst()) {
                val _tmp: Int
                _tmp = _cursQueryResult.getInt(0)
                _result = _tmp
            } else {
                _result = 0
            }
            return _result
        } finally {
            _cursQueryResult.close()
            queryWrapper.release()
        }
    }
}

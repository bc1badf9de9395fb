/*
 * Stores monthly horoscope responses in monthly_table through Room's generated DAO, one row per
 * response in list order. A row's id is its 1-based list position. For present-date data it is
 * instead the id already stored for the same sign and language, or the value from nextHoroscopeId
 * when no such row exists. Each insert runs in its own blocking transaction.
 */
package com.valmedor.horoscope.viewmodel

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import com.valmedor.horoscope.database.dao.HoroscopeDao_Impl
import com.valmedor.horoscope.model.databasemodel.Monthly
import com.valmedor.horoscope.model.response.MonthHoroScopeResponse

/**
 * Insert monthly horoscope data to Database.
 * @param monthHoroScopeResponses
 * @param mediaForPresentDate
 * @param viewModelView
 */
internal fun insertMonthlyHoroscopeData(
    monthHoroScopeResponses : List<MonthHoroScopeResponse>,
    mediaForPresentDate: Boolean,
    viewModelView: ViewModelView
) {
    for (index in monthHoroScopeResponses.indices) {
        val id: Int
        // Without present-date data, ids follow list position, so three responses get ids 1, 2 and
        // 3. With it, a null horoscopeDao makes the let yield null and the !! throw.
        id = if (mediaForPresentDate) {
            // Reuse the id of the row already stored for this sign and language (a new one if none)
            (viewModelView.horoscopeDao as HoroscopeDao_Impl?)?.let { horoscopeDaoImpl ->
                val zodiacSign = monthHoroScopeResponses.get(index).zodiacSign
                val langCode = monthHoroScopeResponses.get(index).languageCode
                // acquire takes a pooled query with room for two arguments, and it must be
                // released below once the cursor is done.
                val query = RoomSQLiteQuery.acquire("select id from monthly_table where zodiacSign = (?) and langCode = (?)", 2)
                query.bindLong(1, zodiacSign.toLong())
                query.bindLong(2, langCode.toLong())
                val database: RoomDatabase = horoscopeDaoImpl.database
                database.assertNotSuspendingTransaction()
                val cursor: Cursor = DBUtil.query(database, query, false, null)
                try {
                    // With no matching row the id is the next unused one.
                    if (cursor.moveToFirst()) cursor.getInt(0) else nextHoroscopeId(database, "monthly_table")
                } finally {
                    cursor.close()
                    query.release()
                }
            }!!
        } else {
            index + 1
        }
        (viewModelView.horoscopeDao as HoroscopeDao_Impl?)?.let { horoscopeDaoImpl ->
            val monthly = Monthly(
                id,
                monthHoroScopeResponses.get(index).zodiacSign,
                monthHoroScopeResponses.get(index).content,
                monthHoroScopeResponses.get(index).oG_Image_Url,
                monthHoroScopeResponses.get(index).oG_Site_Name,
                monthHoroScopeResponses.get(index).languageCode
            )
            val database: RoomDatabase = horoscopeDaoImpl.database
            database.assertNotSuspendingTransaction()
            // An exception from insert skips setTransactionSuccessful, so endTransaction rolls
            // that row back and the exception leaves the loop. Rows from earlier responses stay
            // committed.
            database.beginTransaction()
            try {
                horoscopeDaoImpl.monthlyInsertionAdapter.insert(monthly)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }
}

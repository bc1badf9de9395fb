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
    // An exception on one element ends the loop, with earlier elements already processed.
    for (index in monthHoroScopeResponses.indices) {
        val id: Int
        // When mediaForPresentDate is true, horoscopeDao must be a non-null HoroscopeDao_Impl, or
        // the cast or the !! throws.
        id = if (mediaForPresentDate) {
            // Reuse the id of the row already stored for this sign and language (0 if none)
            (viewModelView.horoscopeDao as HoroscopeDao_Impl?)?.let { horoscopeDaoImpl ->
                val zodiacSign = monthHoroScopeResponses.get(index).zodiacSign
                val langCode = monthHoroScopeResponses.get(index).langCode
                val query = RoomSQLiteQuery.c(
                    2,
                    "select id from monthly_table where zodiacSign = (?) and langCode = (?)"
                )
                // 1-based binding: zodiacSign fills the first placeholder, langCode the second.
                query.bindLong(1, zodiacSign.toLong())
                query.bindLong(2, langCode.toLong())
                val database: RoomDatabase = horoscopeDaoImpl.database
                database.b()
                val cursor: Cursor = DBUtil.query(database, query, false)
                try {
                    // With no matching row the id is 0.
                    if (cursor.moveToFirst()) cursor.getInt(0) else 0
                } finally {
                    // The cursor and query are released even when reading fails.
                    cursor.close()
                    query.release()
                }
            }!!
        } else {
            // Ids follow position, so responses at index 0, 1 and 2 get ids 1, 2 and 3.
            index + 1
        }
        (viewModelView.horoscopeDao as HoroscopeDao_Impl?)?.let { horoscopeDaoImpl ->
            val monthly = Monthly(
                id,
                monthHoroScopeResponses.get(index).zodiacSign,
                monthHoroScopeResponses.get(index).description,
                monthHoroScopeResponses.get(index).month,
                monthHoroScopeResponses.get(index).title,
                monthHoroScopeResponses.get(index).langCode
            )
            val database: RoomDatabase = horoscopeDaoImpl.database
            database.b()
            database.c()
            // p() is reached only if g(monthly) returns normally; j() always runs.
            try {
                horoscopeDaoImpl.monthlyInsertionAdapter.g(monthly)
                database.p()
            } finally {
                database.j()
            }
        }
    }
}

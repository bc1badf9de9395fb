package com.valmedor.horoscope.viewmodel

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import com.valmedor.horoscope.database.dao.HoroscopeDao_Impl
import com.valmedor.horoscope.model.databasemodel.Daily
import com.valmedor.horoscope.model.response.DailyHoroScopeResponse

/**
 * Insert daily horoscope data to Database.
 * @param dailyHoroScopeResponses
 * @param mediaForpresentDate
 * @param viewModelView
 */
internal fun insertDailyHoroscopeData(
    dailyHoroScopeResponses : List<DailyHoroScopeResponse>,
    mediaForpresentDate: Boolean,
    viewModelView: ViewModelView
) {
    // Each element is handled on its own, so an exception stops the loop but leaves work already
    // done for earlier elements in place.
    for (index in dailyHoroScopeResponses.indices) {
        val id: Int
            // When mediaForpresentDate is true, horoscopeDao must be a non-null HoroscopeDao_Impl;
            // otherwise the cast or the !! throws.
            id = if (mediaForpresentDate) {
               // Reuse the id of the row already stored for this sign and language (a new one if none)
               (viewModelView.horoscopeDao as HoroscopeDao_Impl?)?.let { horoscopeDaoImpl ->
                   val zodiacSign = dailyHoroScopeResponses.get(index).zodiacSign
                   val langCode = dailyHoroScopeResponses.get(index).languageCode
                   // SQLite bind indices start at 1, so zodiacSign binds to 1 and langCode to 2.
                   val query = RoomSQLiteQuery.acquire("select id from daily_table where zodiacSign = (?) and langCode = (?)", 2)
                   query.bindLong(1, zodiacSign.toLong())
                   query.bindLong(2, langCode.toLong())
                   val database: RoomDatabase = horoscopeDaoImpl.database
                   database.assertNotSuspendingTransaction()
                   val cursor: Cursor = DBUtil.query(database, query, false, null)
                   try {
                       // Only the first matching row is read; with no match the row takes the
                       // next id after the largest stored one (0 for all would overwrite).
                       if (cursor.moveToFirst()) cursor.getInt(0) else nextHoroscopeId(database, "daily_table")
                   } finally {
                       // Runs even if getInt throws, so the cursor and query are always released.
                       cursor.close()
                       query.release()
                   }
               }!!
            } else {
                // Ids follow list position, so three responses get ids 1, 2 and 3.
                index + 1
            }
        (viewModelView.horoscopeDao as HoroscopeDao_Impl?)?.let { horoscopeDaoImpl ->
            val daily = Daily(
                id, dailyHoroScopeResponses.get(index).content,
                dailyHoroScopeResponses.get(index).luckyColor,
                dailyHoroScopeResponses.get(index).luckyNumber,
                dailyHoroScopeResponses.get(index).oG_Image_Url,
                dailyHoroScopeResponses.get(index).metaTitle,
                dailyHoroScopeResponses.get(index).horoscopeDate,
                dailyHoroScopeResponses.get(index).zodiacSign,
                dailyHoroScopeResponses.get(index).languageCode
            )
            val database: RoomDatabase = horoscopeDaoImpl.database
            database.assertNotSuspendingTransaction()
            database.beginTransaction()
            // setTransactionSuccessful() runs only when insert(daily) returns normally; endTransaction() runs in every case.
            try {
                horoscopeDaoImpl.dailyInsertionAdapter.insert(daily)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }
}

/**
 * Returns an id not yet used in the given horoscope table.
 */
internal fun nextHoroscopeId(database: RoomDatabase, table: String): Int {
    val query = RoomSQLiteQuery.acquire("select coalesce(max(id), 0) + 1 from $table", 0)
    val cursor: Cursor = DBUtil.query(database, query, false, null)
    try {
        return if (cursor.moveToFirst()) cursor.getInt(0) else 1
    } finally {
        cursor.close()
        query.release()
    }
}

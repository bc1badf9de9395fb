/*
 * Stores weekly horoscope responses in weekly_table through Room's generated DAO, with each row
 * holding an id, the sign and its description. Ids come from list position or, for present-date
 * data, from the row already stored for that sign, with nextHoroscopeId as the fallback. Rows are
 * inserted one by one, each in its own transaction.
 */
package com.valmedor.horoscope.viewmodel

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import com.valmedor.horoscope.database.dao.HoroscopeDao_Impl
import com.valmedor.horoscope.model.databasemodel.Weekly
import com.valmedor.horoscope.model.response.WeeklyHoroscopeResponse

/**
 * Insert weekly horoscope data to Database.
 * @param weeklyHoroscopeResponses
 * @param mediaForPresentDate
 * @param viewModelView
 */
internal  fun insertWeeklyHoroscopeData(
    weeklyHoroscopeResponses : List<WeeklyHoroscopeResponse>,
    mediaForPresentDate: Boolean,
    viewModelView: ViewModelView
) {
    for (index in weeklyHoroscopeResponses.indices) {
        val id: Int
        id = if (mediaForPresentDate) {
            // Reuse the id of the row already stored for this sign (a new one if none)
            (viewModelView.horoscopeDao as HoroscopeDao_Impl?)?.let { horoscopeDaoImpl ->
                val zodiac = weeklyHoroscopeResponses.get(index).zodiac
                // Unlike the monthly and yearly lookups, this one matches on the sign alone. If
                // several rows share that sign, moveToFirst reads only the first id.
                val query = RoomSQLiteQuery.acquire("select id from weekly_table where Zodiac = (?)", 1)
                query.bindLong(1, zodiac.toLong())
                val database: RoomDatabase = horoscopeDaoImpl.database
                // Room check that throws if this thread is inside a suspending withTransaction
                // block, since these calls block.
                database.assertNotSuspendingTransaction()
                val cursor: Cursor = DBUtil.query(database, query, false, null)
                try {
                    // With no matching row the id is the next unused one.
                    if (cursor.moveToFirst()) cursor.getInt(0) else nextHoroscopeId(database, "weekly_table")
                } finally {
                    cursor.close()
                    query.release()
                }
            }!!
        } else {
            index + 1
        }
        (viewModelView.horoscopeDao as HoroscopeDao_Impl?)?.let { horoscopeDaoImpl ->
            val weekly = Weekly(
                id,    weeklyHoroscopeResponses.get(index).zodiac, weeklyHoroscopeResponses.get(
                    index
                ).description
            )
            val database: RoomDatabase = horoscopeDaoImpl.database
            database.assertNotSuspendingTransaction()
            // A failed insert is rolled back by endTransaction without setTransactionSuccessful,
            // and its exception stops the loop, so later responses are not written.
            database.beginTransaction()
            try {
                horoscopeDaoImpl.weeklyInsertionAdapter.insert(weekly)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }
}

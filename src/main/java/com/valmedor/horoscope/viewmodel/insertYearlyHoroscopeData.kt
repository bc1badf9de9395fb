/*
 * Stores yearly horoscope responses in yearly_table through Room's generated DAO, one row per
 * response holding id, sign, language, content and date. For present-date data a row reuses the id
 * stored for its sign and language, or else takes nextHoroscopeId. Otherwise its id is its 1-based
 * position in the list. Each insert commits in a separate transaction.
 */
package com.valmedor.horoscope.viewmodel

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import com.valmedor.horoscope.database.dao.HoroscopeDao_Impl
import com.valmedor.horoscope.model.databasemodel.Yearly
import com.valmedor.horoscope.model.response.YearlyHoroScopeResponse

/**
 * Insert yearly horoscope data to Database.
 * @param yearlyHoroScopeResponses
 * @param mediaForPresentDate
 * @param viewModelView
 */
internal  fun insertYearlyHoroscopeData(
    yearlyHoroScopeResponses : List<YearlyHoroScopeResponse>,
    mediaForPresentDate: Boolean,
    viewModelView: ViewModelView
) {
    for (index in yearlyHoroScopeResponses.indices) {
        val id: Int
        // id is assigned once in each branch, which meets Kotlin's definite-assignment rule for
        // the val. If horoscopeDao is null, the let yields null and the !! throws.
        if (mediaForPresentDate) {
            // Reuse the id of the row already stored for this sign and language (a new one if none)
            id = (viewModelView.horoscopeDao as HoroscopeDao_Impl?)?.let { horoscopeDaoImpl ->
                val zodiacSign = yearlyHoroScopeResponses.get(index).zodiac
                val languageCode = yearlyHoroScopeResponses.get(index).languageCode
                // The query filters on the zodiacSign and languageCode columns, which are bound
                // below, counting from 1, to the response's zodiac and languageCode.
                val query = RoomSQLiteQuery.acquire("select id from yearly_table where zodiacSign = (?) and languageCode = (?)", 2)
                query.bindLong(1, zodiacSign.toLong())
                query.bindLong(2, languageCode.toLong())
                val database: RoomDatabase = horoscopeDaoImpl.database
                database.assertNotSuspendingTransaction()
                val cursor: Cursor = DBUtil.query(database, query, false, null)
                try {
                    // With no matching row the id is the next unused one.
                    if (cursor.moveToFirst()) cursor.getInt(0) else nextHoroscopeId(database, "yearly_table")
                } finally {
                    // The cursor is closed and the query released back to Room's pool even when
                    // nextHoroscopeId throws.
                    cursor.close()
                    query.release()
                }
            }!!
        } else {
            id = index + 1
        }
        (viewModelView.horoscopeDao as HoroscopeDao_Impl?)?.let { horoscopeDaoImpl ->
            val yearly = Yearly(
                id,
                yearlyHoroScopeResponses.get(index).zodiac,
                yearlyHoroScopeResponses.get(index).languageCode,
                yearlyHoroScopeResponses.get(index).content,
                yearlyHoroScopeResponses.get(index).horoscopeDate
            )
            val database: RoomDatabase = horoscopeDaoImpl.database
            database.assertNotSuspendingTransaction()
            database.beginTransaction()
            try {
                horoscopeDaoImpl.yearlyInsertionAdapter.insert(yearly)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }
}

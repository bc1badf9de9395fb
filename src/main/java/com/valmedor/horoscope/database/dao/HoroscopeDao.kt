/*
 * Declares Room read queries that each fetch one horoscope entry of one period type by zodiac sign
 * number and language number. The weekly lookup filters on zodiac only. Every method returns its
 * result directly, with no suspension, and yields null when no row matches.
 */
package com.valmedor.horoscope.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valmedor.horoscope.model.databasemodel.Daily
import com.valmedor.horoscope.model.databasemodel.Monthly
import com.valmedor.horoscope.model.databasemodel.Weekly
import com.valmedor.horoscope.model.databasemodel.Yearly

@Dao
interface HoroscopeDao {

    @Query("select * from daily_table where zodiacSign = (?) and langCode = (?)")
    fun findDaily(zodiacSign : Int, langCode : Int) : Daily?

    @Query("select * from monthly_table where zodiacSign=(?) and langCode=(?)")
    fun findMonthly(zodiacSign : Int, langCode: Int) : Monthly?


    @Query("select * from weekly_table where Zodiac = (?)")
    fun findWeekly(zodiac : Int) : Weekly?

    @Query("select * from yearly_table where zodiacSign=(?) and languageCode=(?)")
    fun findYearly(zodiacSign: Int, languageCode: Int): Yearly?
}

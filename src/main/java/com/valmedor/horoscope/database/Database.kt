package com.valmedor.horoscope.database

import androidx.room.RoomDatabase
import com.valmedor.horoscope.database.dao.HoroscopeDao
import com.valmedor.horoscope.model.databasemodel.Daily
import com.valmedor.horoscope.model.databasemodel.Monthly
import com.valmedor.horoscope.model.databasemodel.Weekly
import com.valmedor.horoscope.model.databasemodel.Yearly

/**
 * The horoscope cache: daily, weekly, monthly and yearly rows (schema version 1). Room finds the
 * implementation, Database_Impl, by name. ViewModelView.initDatabase builds the one shared
 * instance in horoscopeDb.
 */
@androidx.room.Database(entities = [Daily::class, Weekly::class, Monthly::class, Yearly::class], version = 1, exportSchema = false)
abstract class Database : RoomDatabase() {

    abstract fun horoscopeDao(): HoroscopeDao

    companion object {
        lateinit var horoscopeDb: Database
    }
}

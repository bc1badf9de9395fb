/*
 * Implements the horoscope lookups against SQLite through Room, and also holds insert-or-replace
 * writers for the four period tables. Each find method borrows a pooled query and binds its
 * integer keys to the placeholders in order. It then runs the query on the shared database and
 * maps the first row's columns by name into a model object, or yields null when there are no rows.
 * A finally block closes the cursor and returns the query to the pool. The insertion adapters are
 * built once in init against the same database and turn a model's component values into positional
 * statement arguments.
 */
package com.valmedor.horoscope.database.dao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.valmedor.horoscope.database.Database_Impl
import com.valmedor.horoscope.model.databasemodel.Daily
import com.valmedor.horoscope.model.databasemodel.Monthly
import com.valmedor.horoscope.model.databasemodel.Weekly
import com.valmedor.horoscope.model.databasemodel.Yearly

/**
 * Every query and every adapter here runs against this one database instance.
 */
internal class HoroscopeDao_Impl(
  internal val database: Database_Impl
) : HoroscopeDao {
  /**
   * Writes Daily rows; the four adapter fields are assigned only in init, so they are usable as
   * soon as construction ends.
   */
  internal val dailyInsertionAdapter: EntityInsertionAdapter<Daily>

  internal val weeklyInsertionAdapter: EntityInsertionAdapter<Weekly>

  internal val monthlyInsertionAdapter: EntityInsertionAdapter<Monthly>

  internal val yearlyInsertionAdapter: EntityInsertionAdapter<Yearly>

  init {
    this.dailyInsertionAdapter = object : EntityInsertionAdapter<Daily>(database) {
      // With OR REPLACE, a row that clashes with an existing key or unique value replaces it
      // instead of failing the insert.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `daily_table` (`id`,`content`,`luckyColor`,`luckyNumber`,`oG_Image_Url`,`horoscope_name`,`hosroscope_date`,`zodiacSign`,`langCode`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Placeholder indices are 1-based and follow the column list above, so component N fills
      // column N.
      public override fun bind(statement: SupportSQLiteStatement, value: Daily) {
        // Int values are widened with toLong because SQLite statements bind integers only as
        // 64-bit longs.
        statement.bindLong(1, value.component1().toLong())
        statement.bindString(2, value.component2())
        statement.bindString(3, value.component3())
        statement.bindString(4, value.component4())
        statement.bindString(5, value.component5())
        statement.bindString(6, value.component6())
        statement.bindString(7, value.component7())
        statement.bindLong(8, value.component8().toLong())
        statement.bindLong(9, value.component9().toLong())
      }
    }
    this.weeklyInsertionAdapter = object : EntityInsertionAdapter<Weekly>(database) {
      // The weekly table has just id, Zodiac and Description, so there are three placeholders
      // here.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `weekly_table` (`id`,`Zodiac`,`Description`) VALUES (?,?,?)"

      // Binds id, then Zodiac, then Description, matching the order of the three placeholders.
      public override fun bind(statement: SupportSQLiteStatement, value: Weekly) {
        statement.bindLong(1, value.component1().toLong())
        statement.bindLong(2, value.component2().toLong())
        statement.bindString(3, value.component3())
      }
    }
    this.monthlyInsertionAdapter = object : EntityInsertionAdapter<Monthly>(database) {
      // The column list order here fixes which placeholder each bind call below must target.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `monthly_table` (`id`,`content`,`oG_Image_Url`,`oG_Site_Name`,`zodiacSign`,`langCode`) VALUES (?,?,?,?,?,?)"

      // Binds component1 through component6 to placeholders 1 through 6 in turn.
      public override fun bind(statement: SupportSQLiteStatement, value: Monthly) {
        statement.bindLong(1, value.component1().toLong())
        statement.bindString(2, value.component2())
        statement.bindString(3, value.component3())
        statement.bindString(4, value.component4())
        statement.bindLong(5, value.component5().toLong())
        statement.bindLong(6, value.component6().toLong())
      }
    }
    this.yearlyInsertionAdapter = object : EntityInsertionAdapter<Yearly>(database) {
      // Yearly uses a languageCode column, not langCode as in the daily and monthly tables.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `yearly_table` (`id`,`zodiacSign`,`content`,`hosroscope_date`,`languageCode`) VALUES (?,?,?,?,?)"

      // Binds component1 through component5 to the five placeholders in column-list order.
      public override fun bind(statement: SupportSQLiteStatement, value: Yearly) {
        statement.bindLong(1, value.component1().toLong())
        statement.bindLong(2, value.component2().toLong())
        statement.bindString(3, value.component3())
        statement.bindString(4, value.component4())
        statement.bindLong(5, value.component5().toLong())
      }
    }
  }

  public override fun findDaily(zodiacSign: Int, langCode: Int): Daily? {
    val _sql: String = "select * from daily_table where zodiacSign = (?) and langCode = (?)"
    // Takes a query object from Room's shared pool, sized for two arguments; release in the
    // finally block hands it back.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // For findDaily(3, 1), 3 fills the zodiacSign placeholder and 1 fills the langCode
    // placeholder.
    _statement.bindLong(_argIndex, zodiacSign.toLong())
    _argIndex = 2
    _statement.bindLong(_argIndex, langCode.toLong())
    // Room throws here if the call happens inside a suspending transaction, because this read
    // blocks the calling thread.
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(database, _statement, false, null)
    try {
      // Columns are resolved by name, not position, so a change in table column order does not
      // shift the values read; an absent column throws.
      val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfContent: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "content")
      val _cursorIndexOfLuckyColor: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "luckyColor")
      val _cursorIndexOfLuckyNumber: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "luckyNumber")
      val _cursorIndexOfOGImageUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "oG_Image_Url")
      val _cursorIndexOfHoroscopeName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "horoscope_name")
      val _cursorIndexOfHosroscopeDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "hosroscope_date")
      val _cursorIndexOfZodiacSign: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "zodiacSign")
      val _cursorIndexOfLangCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "langCode")
      val _result: Daily?
      if (_cursor.moveToFirst()) {
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpContent: String
        _tmpContent = _cursor.getString(_cursorIndexOfContent)
        val _tmpLuckyColor: String
        _tmpLuckyColor = _cursor.getString(_cursorIndexOfLuckyColor)
        val _tmpLuckyNumber: String
        _tmpLuckyNumber = _cursor.getString(_cursorIndexOfLuckyNumber)
        val _tmpOgImageUrl: String
        _tmpOgImageUrl = _cursor.getString(_cursorIndexOfOGImageUrl)
        val _tmpHoroscopeName: String
        _tmpHoroscopeName = _cursor.getString(_cursorIndexOfHoroscopeName)
        val _tmpHosroscopeDate: String
        _tmpHosroscopeDate = _cursor.getString(_cursorIndexOfHosroscopeDate)
        val _tmpZodiacSign: Int
        _tmpZodiacSign = _cursor.getInt(_cursorIndexOfZodiacSign)
        val _tmpLangCode: Int
        _tmpLangCode = _cursor.getInt(_cursorIndexOfLangCode)
        // Constructor arguments follow the Daily parameter order, which is the same as the column
        // order read above.
        _result = Daily(_tmpId,_tmpContent,_tmpLuckyColor,_tmpLuckyNumber,_tmpOgImageUrl,_tmpHoroscopeName,_tmpHosroscopeDate,_tmpZodiacSign,_tmpLangCode)
      } else {
        _result = null
      }
      return _result
    } finally {
      // Runs on success and on any exception, including a missing-column throw, so neither the
      // cursor nor the pooled query leaks.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Same flow as findDaily: two bound keys, a name-based column lookup, and the first row or null.
   */
  public override fun findMonthly(zodiacSign: Int, langCode: Int): Monthly? {
    val _sql: String = "select * from monthly_table where zodiacSign=(?) and langCode=(?)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, zodiacSign.toLong())
    _argIndex = 2
    _statement.bindLong(_argIndex, langCode.toLong())
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(database, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfContent: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "content")
      val _cursorIndexOfOGImageUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "oG_Image_Url")
      val _cursorIndexOfOGSiteName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "oG_Site_Name")
      val _cursorIndexOfZodiacSign: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "zodiacSign")
      val _cursorIndexOfLangCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "langCode")
      val _result: Monthly?
      if (_cursor.moveToFirst()) {
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpContent: String
        _tmpContent = _cursor.getString(_cursorIndexOfContent)
        val _tmpOgImageUrl: String
        _tmpOgImageUrl = _cursor.getString(_cursorIndexOfOGImageUrl)
        val _tmpOgSiteName: String
        _tmpOgSiteName = _cursor.getString(_cursorIndexOfOGSiteName)
        val _tmpZodiacSign: Int
        _tmpZodiacSign = _cursor.getInt(_cursorIndexOfZodiacSign)
        val _tmpLangCode: Int
        _tmpLangCode = _cursor.getInt(_cursorIndexOfLangCode)
        // Monthly takes zodiacSign second, so the value read from the zodiacSign column is passed
        // before content here.
        _result = Monthly(_tmpId,_tmpZodiacSign,_tmpContent,_tmpOgImageUrl,_tmpOgSiteName,_tmpLangCode)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Filters on Zodiac alone. If several language variants share one sign, the first row the cursor
   * returns wins.
   */
  public override fun findWeekly(zodiac: Int): Weekly? {
    val _sql: String = "select * from weekly_table where Zodiac = (?)"
    // Only one placeholder is acquired, matching the single bindLong call below.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, zodiac.toLong())
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(database, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfZodiac: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "Zodiac")
      val _cursorIndexOfDescription: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "Description")
      val _result: Weekly?
      if (_cursor.moveToFirst()) {
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpZodiac: Int
        _tmpZodiac = _cursor.getInt(_cursorIndexOfZodiac)
        val _tmpDescription: String
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
        _result = Weekly(_tmpId,_tmpZodiac,_tmpDescription)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Same flow as findDaily, but the second key is bound to the languageCode column.
   */
  public override fun findYearly(zodiacSign: Int, languageCode: Int): Yearly? {
    val _sql: String = "select * from yearly_table where zodiacSign=(?) and languageCode=(?)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, zodiacSign.toLong())
    _argIndex = 2
    _statement.bindLong(_argIndex, languageCode.toLong())
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(database, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfZodiacSign: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "zodiacSign")
      val _cursorIndexOfContent: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "content")
      val _cursorIndexOfHosroscopeDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "hosroscope_date")
      val _cursorIndexOfLanguageCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode")
      val _result: Yearly?
      if (_cursor.moveToFirst()) {
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpZodiacSign: Int
        _tmpZodiacSign = _cursor.getInt(_cursorIndexOfZodiacSign)
        val _tmpContent: String
        _tmpContent = _cursor.getString(_cursorIndexOfContent)
        val _tmpHosroscopeDate: String
        _tmpHosroscopeDate = _cursor.getString(_cursorIndexOfHosroscopeDate)
        val _tmpLanguageCode: Int
        _tmpLanguageCode = _cursor.getInt(_cursorIndexOfLanguageCode)
        // Yearly takes languageCode third, so it is passed ahead of content and the date.
        _result = Yearly(_tmpId,_tmpZodiacSign,_tmpLanguageCode,_tmpContent,_tmpHosroscopeDate)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      // Returning the query to the pool comes after closing the cursor, in the same finally block
      // as the other finders.
      _statement.release()
    }
  }
}

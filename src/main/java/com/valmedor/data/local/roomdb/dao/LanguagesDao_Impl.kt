/*
 * Reads and writes language and locale text rows in the Language table. Each read acquires a
 * pooled RoomSQLiteQuery, binds positional parameters, runs it through DBUtil.query, then closes
 * the cursor and releases the query in finally. Writes use shared statements compiled once in
 * init, run inside a transaction and released afterward. isLanguageExists, insertValue and
 * updateLocaleTxtById all key on the same id, lang and localeId triple.
 */
package com.valmedor.data.local.roomdb.dao

import android.database.Cursor

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil.getColumnIndexOrThrow
import androidx.room.util.DBUtil.query
import androidx.sqlite.db.SupportSQLiteStatement

import com.valmedor.data.local.roomdb.AppDatabase_Impl
import com.valmedor.model.response.Language

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class LanguagesDao_Impl(
  database: AppDatabase_Impl,
) : LanguagesDao {
  private val __db: AppDatabase_Impl

  private val __insertAdapterOfLanguage: EntityInsertionAdapter<Language>

  private val __preparedStmtOfUpdateLocaleById: SharedSQLiteStatement

  private val __preparedStmtOfUpdateLocaleTxtById: SharedSQLiteStatement

  private val __preparedStmtOfInsertValue: SharedSQLiteStatement
  init {
    this.__db = database
    this.__insertAdapterOfLanguage = object : EntityInsertionAdapter<Language>(database) {
      // nullif(?, 0) stores a languageId of 0 as NULL, while 5 is stored as 5. Unlike lang and
      // localeId, id and localeTxt are always bound as values.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Language` (`id`,`lang`,`languageId`,`localeId`,`localeTxt`) VALUES (?,?,nullif(?, 0),?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Language) {
        statement.bindLong(1, entity.id.toLong())
        if (entity.lang == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.lang!!)
        }
        statement.bindLong(3, entity.languageId.toLong())
        if (entity.localeId == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.localeId!!)
        }
        statement.bindString(5, entity.localeTxt)
      }
    }
    this.__preparedStmtOfUpdateLocaleById = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String = "UPDATE Language SET localeId = ?, localeTxt = ? WHERE Id = ?"
    }
    this.__preparedStmtOfUpdateLocaleTxtById = object : SharedSQLiteStatement(database) {
      // Matches on id, lang and localeId together, so only the row for that language in that
      // locale changes.
      public override fun createQuery(): String = "UPDATE Language SET localeTxt = ? WHERE id = ? AND lang = ? AND localeId = ?"
    }
    this.__preparedStmtOfInsertValue = object : SharedSQLiteStatement(database) {
      // This is a plain INSERT without OR REPLACE, and languageId is left out of the column list.
      public override fun createQuery(): String = "INSERT INTO Language (id, lang, localeId, localeTxt) VALUES(?, ?, ?, ?)"
    }
  }

  public override fun getAllLanguages(): ArrayList<Language> {
    // GROUP BY id collapses all rows that share an id into one, so a language stored under several
    // locales is listed once. SQLite chooses which row of each group supplies the other columns.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM Language GROUP BY id", 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      // Column indexes are resolved once before the loop and reused for every row. A missing
      // column throws here.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfLang: Int = getColumnIndexOrThrow(_cursor, "lang")
      val _cursorIndexOfLanguageId: Int = getColumnIndexOrThrow(_cursor, "languageId")
      val _cursorIndexOfLocaleId: Int = getColumnIndexOrThrow(_cursor, "localeId")
      val _cursorIndexOfLocaleTxt: Int = getColumnIndexOrThrow(_cursor, "localeTxt")
      val _result: ArrayList<Language> = ArrayList<Language>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        // Each row fills a new Language through its setters. lang and localeId are set to null
        // when their column is NULL.
        val _item = Language()
        _item.id = _cursor.getInt(_cursorIndexOfId)
        if (_cursor.isNull(_cursorIndexOfLang)) {
          _item.lang = null
        } else {
          _item.lang = _cursor.getString(_cursorIndexOfLang)
        }
        _item.languageId = _cursor.getInt(_cursorIndexOfLanguageId)
        if (_cursor.isNull(_cursorIndexOfLocaleId)) {
          _item.localeId = null
        } else {
          _item.localeId = _cursor.getString(_cursorIndexOfLocaleId)
        }
        _item.localeTxt = _cursor.getString(_cursorIndexOfLocaleTxt)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public override fun getLangById(id: Int): String? {
    // Only the first matching row is read; with no row for this id, the result is null.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT lang FROM Language WHERE id = ?", 1)
    _statement.bindLong(1, id.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      return if (_cursor.moveToFirst()) _cursor.getString(0) else null
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public override fun getLocaleTxt(id: Int, localeId: Int): String? {
    // Both parameters are bound as numbers, localeId included. The result is localeTxt of the
    // first matching row, or null when no row matches.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT localeTxt FROM Language WHERE id = ? AND localeId = ?", 2)
    _statement.bindLong(1, id.toLong())
    _statement.bindLong(2, localeId.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      return if (_cursor.moveToFirst()) _cursor.getString(0) else null
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public override fun insertValue(
    id: Int,
    lang: String,
    localeId: String,
    localeTxt: String,
  ) {
    __db.assertNotSuspendingTransaction()
    // The shared statement is acquired and bound before the transaction begins, and release in the
    // outer finally returns it for reuse.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfInsertValue.acquire()
    _stmt.bindLong(1, id.toLong())
    _stmt.bindString(2, lang)
    _stmt.bindString(3, localeId)
    _stmt.bindString(4, localeTxt)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeInsert()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfInsertValue.release(_stmt)
    }
  }

  public override fun isLanguageExists(
    id: Int,
    lang: String,
    localeId: String,
  ): Boolean {
    // SQLite table names are case-insensitive, so LANGUAGE reads the Language table.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
        "SELECT EXISTS(SELECT * FROM LANGUAGE WHERE id = ? AND lang = ? AND localeId = ?)", 3)
    _statement.bindLong(1, id.toLong())
    _statement.bindString(2, lang)
    _statement.bindString(3, localeId)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      // EXISTS yields 1 when a matching row is present, 0 otherwise
      return if (_cursor.moveToFirst()) _cursor.getInt(0) != 0 else false
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public override fun updateLocaleTxtById(
    id: Int,
    lang: String,
    localeId: String,
    localeTxt: String,
  ): Int {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateLocaleTxtById.acquire()
    _stmt.bindString(1, localeTxt)
    _stmt.bindLong(2, id.toLong())
    _stmt.bindString(3, lang)
    _stmt.bindString(4, localeId)
    // _result is declared outside the try so the count can be returned after the statement is
    // released. It holds the number of rows the UPDATE matched, or 0 when none match.
    val _result: Int
    try {
      __db.beginTransaction()
      try {
        _result = _stmt.executeUpdateDelete()
        // Without this call, endTransaction rolls the update back.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateLocaleTxtById.release(_stmt)
    }
    return _result
  }
}

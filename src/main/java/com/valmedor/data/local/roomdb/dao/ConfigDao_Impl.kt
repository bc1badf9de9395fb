/*
 * Reads and writes a single-row app configuration held in the Config table of the local database,
 * addressing that row by _id 1. The constructor builds one reusable statement per write query.
 * Each write method acquires its statement, binds its arguments in placeholder order, runs it
 * inside a transaction and then releases it. Each read method runs a one-column SELECT through a
 * pooled query and closes the cursor afterwards. Inserts name no _id, while every update and read
 * filters on _id 1, so updates change nothing until a row with that id exists. Booleans are stored
 * as 1 or 0 and Float values as doubles.
 */
package com.valmedor.data.local.roomdb.dao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import com.valmedor.data.local.roomdb.AppDatabase_Impl
import com.valmedor.data.local.roomdb.MapTypeConverter
import com.valmedor.model.response.Config
import com.valmedor.model.response.OfferValid

/**
 * Implements ConfigDao over the given AppDatabase_Impl; every method blocks on the calling thread
 * until its query finishes and returns plain values.
 */
@Suppress("UNCHECKED_CAST")
class ConfigDao_Impl(database: AppDatabase_Impl) : ConfigDao {
  /**
   * Every query and transaction runs through this instance, which is the same object exposed as
   * database.
   */
  private val __db: AppDatabase_Impl

  /**
   * Each of these fields holds one compiled statement for one write method. The method acquires
   * it, binds its arguments and must release it afterwards so the next call can reuse it.
   */
  private val __preparedStmtOfInsertCalConfig: SharedSQLiteStatement

  private val __preparedStmtOfUpdateCalConfig: SharedSQLiteStatement

  private val __preparedStmtOfInsertCpx: SharedSQLiteStatement

  private val __preparedStmtOfUpdateCpx: SharedSQLiteStatement

  private val __preparedStmtOfUpdateConfig: SharedSQLiteStatement

  private val __preparedStmtOfUpdateOffTime: SharedSQLiteStatement

  private val __preparedStmtOfInsertConfig: SharedSQLiteStatement

  /**
   * The database this DAO runs on, for callers that query it directly.
   */
  @JvmField
  public val database: AppDatabase_Impl = database

  init {
    this.__db = database
    // The entity insertion adapter is created but not kept.
    object : EntityInsertionAdapter<Config>(__db) {
      /**
       * INSERT OR REPLACE overwrites a row whose key already exists instead of failing. nullif
       * turns a bound _id of 0 into NULL, so an entity whose _id is 0 is written without an
       * explicit key value.
       */
      override fun createQuery(): String = "INSERT OR REPLACE INTO `Config` (`_id`,`uc`,`ucr`,`eipx`,`espx`,`cusybl`,`cpx`,`offtime`,`iscal`,`usefm`,`usdToInr`,`fmoft`,`fmo`,`purchasedDeals`,`firstSessionRateOverrideEnabled`,`isSessionTaken`,`lastFreeDate`,`ofrvld`,`egpx`,`evpx`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      /**
       * Binds all twenty columns in the order the query lists them, and every nullable field
       * becomes SQL NULL when it is null.
       */
      override fun bind(statement: SupportSQLiteStatement, entity: Config) {
            statement.bindLong(1, entity._id.toLong())
        if (entity.uc == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.uc)
        }
        if (entity.ucr == null) {
          statement.bindNull(3)
        } else {
          // ucr is widened from Float to Double here.
          statement.bindDouble(3, entity.ucr.toDouble())
        }
        if (entity.eipx == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.eipx)
        }
        if (entity.espx == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.espx)
        }
        if (entity.cusybl == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.cusybl)
        }
        if (entity.cpx == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.cpx)
        }
        if (entity.offtime == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, entity.offtime.toLong())
        }
        // A nullable Boolean has three stored states: true binds 1, false binds 0 and null binds
        // NULL. The same pattern repeats for usefm, firstSessionRateOverrideEnabled and
        // isSessionTaken.
        val _tmp: Int?
        val _tmpiscal: Boolean? = entity.iscal
        if (_tmpiscal == null) {
          _tmp = null
        } else {
          _tmp = if (_tmpiscal) 1 else 0
        }
        if (_tmp == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp.toLong())
        }
        val _tmp_1: Int?
        val _tmpusefm: Boolean? = entity.usefm
        if (_tmpusefm == null) {
          _tmp_1 = null
        } else {
          _tmp_1 = if (_tmpusefm) 1 else 0
        }
        if (_tmp_1 == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp_1.toLong())
        }
        if (entity.usdToInr == null) {
          statement.bindNull(11)
        } else {
          statement.bindDouble(11, entity.usdToInr)
        }
        if (entity.fmoft == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, entity.fmoft.toLong())
        }
        if (entity.fmo == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, entity.fmo.toLong())
        }
        // purchasedDeals is stored as JSON text in column 14, built by a new Gson instance on each
        // bind; a two-element list becomes a JSON array string.
        val _tmpMapTypeConverter: String?
        val _mapTypeConverter = MapTypeConverter
        val _tmp_2: List<*>? = entity.purchasedDeals
        val _gson: Gson = Gson()
        _tmpMapTypeConverter = _gson.toJson(_tmp_2)
            if (_tmpMapTypeConverter == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, _tmpMapTypeConverter)
        }
        val _tmp_3: Int?
        val _tmpFirstSessionRateOverrideEnabled: Boolean? =
                entity.firstSessionRateOverrideEnabled
        if (_tmpFirstSessionRateOverrideEnabled == null) {
          _tmp_3 = null
        } else {
          _tmp_3 = if (_tmpFirstSessionRateOverrideEnabled) 1 else 0
        }
        if (_tmp_3 == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmp_3.toLong())
        }
        val _tmp_4: Int?
        val _tmpIsSessionTaken: Boolean? = entity.isSessionTaken
        if (_tmpIsSessionTaken == null) {
          _tmp_4 = null
        } else {
          _tmp_4 = if (_tmpIsSessionTaken) 1 else 0
        }
        if (_tmp_4 == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmp_4.toLong())
        }
        if (entity.lastFreeDate == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, entity.lastFreeDate.toLong())
        }
        val _tmpMapTypeConverter_1: String?
        val _mapTypeConverter_1 = MapTypeConverter
        // ofrvld is stored the same way, serialized by Gson into JSON text for column 18.
        val _tmp_5: OfferValid? = entity.ofrvld
        val _gson_1: Gson = Gson()
        _tmpMapTypeConverter_1 = _gson_1.toJson(_tmp_5)
            if (_tmpMapTypeConverter_1 == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, _tmpMapTypeConverter_1)
        }
        if (entity.egpx == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, entity.egpx)
        }
        if (entity.evpx == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, entity.evpx)
        }
      }
    }
    // These inserts list no _id, and any column they do not name takes its table default.
    this.__preparedStmtOfInsertCalConfig = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String = "INSERT INTO Config (uc, ucr, eipx, espx, cusybl, iscal) VALUES(?, ?, ?, ?, ?, ? )"
    }
    this.__preparedStmtOfUpdateCalConfig = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String = "UPDATE Config SET uc = ?, ucr = ?, eipx = ?, espx = ?, cusybl = ?, iscal = ? WHERE _id = 1"
    }
    this.__preparedStmtOfInsertCpx = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String = "INSERT INTO Config (cpx) VALUES(?)"
    }
    this.__preparedStmtOfUpdateCpx = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String = "UPDATE Config SET cpx = ? WHERE _id = 1"
    }
    this.__preparedStmtOfUpdateConfig = object : SharedSQLiteStatement(__db) {
      // This matches the calibration update except that it writes offtime instead of iscal.
      override fun createQuery(): String = "UPDATE Config SET uc = ?,ucr = ?, eipx = ?, espx = ?, cusybl = ?, offtime= ? WHERE _id = 1"
    }
    this.__preparedStmtOfUpdateOffTime = object : SharedSQLiteStatement(__db) {
      // Only eipx, espx and offtime change here; the other columns of row 1 keep their values.
      override fun createQuery(): String = "UPDATE Config SET eipx = ?, espx = ?, offtime= ? WHERE _id = 1"
    }
    this.__preparedStmtOfInsertConfig = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String = "INSERT INTO Config (uc,ucr, eipx, espx, cusybl, offtime) VALUES(?, ?,?, ?, ?, ? )"
    }
  }

  /**
   * Overwrites six columns of row 1 and returns how many rows changed, which is 0 when no row has
   * _id 1.
   */
  override fun updateCalConfig(
    uc: String,
    ucr: Float,
    eipx: String,
    espx: String,
    cusybl: String,
    iscal: Boolean,
  ): Int {
    // Fails fast when called from inside a suspending transaction, since this blocking path must
    // not run there.
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateCalConfig.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, uc)
    _argIndex = 2
    // The widening keeps the exact float value, so 0.1f is stored as 0.10000000149011612 rather
    // than 0.1.
    _stmt.bindDouble(_argIndex, ucr.toDouble())
    _argIndex = 3
    _stmt.bindString(_argIndex, eipx)
    _argIndex = 4
    _stmt.bindString(_argIndex, espx)
    _argIndex = 5
    _stmt.bindString(_argIndex, cusybl)
    _argIndex = 6
    // The Boolean is bound as an integer, with true as 1 and false as 0.
    val _tmp: Int = if (iscal) 1 else 0
    _stmt.bindLong(_argIndex, _tmp.toLong())
    // The inner finally runs endTransaction() whether or not the statement or
    // setTransactionSuccessful() throws. The outer finally then releases the statement. Both run after the return inside the try as well as on
    // failure.
    try {
      __db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateCalConfig.release(_stmt)
    }
  }

  /**
   * Returns null both when row 1 is missing and when its eipx is NULL, so a caller cannot tell
   * those two cases apart.
   */
  override fun getEipx(): String? {
    val _sql: String = "SELECT eipx FROM Config WHERE _id = 1"
    // A pooled query with zero bind arguments; the finally block closes the cursor first and then
    // returns the query to the pool.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false)
    try {
      val _result: String?
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null
        } else {
          _result = _cursor.getString(0)
        }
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
   * Returns 0.0f when row 1 is missing. getFloat narrows the stored double back, so
   * 0.10000000149011612 reads back as 0.1f.
   */
  override fun getUcr(): Float {
    val _sql: String = "SELECT ucr FROM Config WHERE _id = 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false)
    try {
      val _result: Float
      if (_cursor.moveToFirst()) {
        _result = _cursor.getFloat(0)
      } else {
        _result = 0.0f
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Follows the same null rules as getEipx, here for the cpx column.
   */
  override fun getCpx(): String? {
    val _sql: String = "SELECT cpx FROM Config WHERE _id = 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false)
    try {
      val _result: String?
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null
        } else {
          _result = _cursor.getString(0)
        }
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
   * Adds a row with the calibration columns set. It neither checks for nor replaces an existing
   * row.
   */
  override fun insertCalConfig(
    uc: String,
    ucr: Float,
    eipx: String,
    espx: String,
    cusybl: String,
    iscal: Boolean,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfInsertCalConfig.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, uc)
    _argIndex = 2
    _stmt.bindDouble(_argIndex, ucr.toDouble())
    _argIndex = 3
    _stmt.bindString(_argIndex, eipx)
    _argIndex = 4
    _stmt.bindString(_argIndex, espx)
    _argIndex = 5
    _stmt.bindString(_argIndex, cusybl)
    _argIndex = 6
    val _tmp: Int = if (iscal) 1 else 0
    _stmt.bindLong(_argIndex, _tmp.toLong())
    try {
      __db.beginTransaction()
      try {
        // executeInsert returns the new row id, but the value is discarded, so the caller does not
        // learn which _id the row received.
        _stmt.executeInsert()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfInsertCalConfig.release(_stmt)
    }
  }

  /**
   * Like insertCalConfig, but it stores offtime instead of iscal. hasConfig can report whether row
   * 1 exists before choosing this method or updateConfig.
   */
  override fun insertConfig(
    uc: String,
    ucr: Float,
    eipx: String,
    espx: String,
    cusybl: String,
    offtime: Int,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfInsertConfig.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, uc)
    _argIndex = 2
    _stmt.bindDouble(_argIndex, ucr.toDouble())
    _argIndex = 3
    _stmt.bindString(_argIndex, eipx)
    _argIndex = 4
    _stmt.bindString(_argIndex, espx)
    _argIndex = 5
    _stmt.bindString(_argIndex, cusybl)
    _argIndex = 6
    _stmt.bindLong(_argIndex, offtime.toLong())
    try {
      __db.beginTransaction()
      try {
        _stmt.executeInsert()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfInsertConfig.release(_stmt)
    }
  }

  /**
   * Follows the same null rules as getEipx, here for the cusybl column.
   */
  override fun getCusybl(): String? {
    val _sql: String = "SELECT cusybl FROM Config WHERE _id = 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false)
    try {
      val _result: String?
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null
        } else {
          _result = _cursor.getString(0)
        }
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
   * Overwrites six columns of row 1, including offtime. Returns the changed-row count, which is 0
   * when row 1 is absent.
   */
  override fun updateConfig(
    uc: String,
    ucr: Float,
    eipx: String,
    espx: String,
    cusybl: String,
    offtime: Int,
  ): Int {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateConfig.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, uc)
    _argIndex = 2
    _stmt.bindDouble(_argIndex, ucr.toDouble())
    _argIndex = 3
    _stmt.bindString(_argIndex, eipx)
    _argIndex = 4
    _stmt.bindString(_argIndex, espx)
    _argIndex = 5
    _stmt.bindString(_argIndex, cusybl)
    _argIndex = 6
    _stmt.bindLong(_argIndex, offtime.toLong())
    try {
      __db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateConfig.release(_stmt)
    }
  }

  /**
   * Reports whether a row with _id 1 exists, without reading any of its columns.
   */
  override fun hasConfig(): Boolean {
    val _sql: String = "SELECT EXISTS(SELECT * FROM Config WHERE _id = 1)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false)
    try {
      val _result: Boolean
      // EXISTS always yields one row holding 0 or 1, so the else branch is only a fallback for an
      // empty cursor.
      if (_cursor.moveToFirst()) {
        val _tmp: Int = _cursor.getInt(0)
        _result = _tmp != 0
      } else {
        _result = false
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * The parameter order differs from the binding order. offtime is the first argument but fills
   * the third placeholder, because the SQL lists eipx and espx first.
   */
  override fun updateOffTime(offtime: Int, eipx: String, espx: String): Int {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateOffTime.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, eipx)
    _argIndex = 2
    _stmt.bindString(_argIndex, espx)
    _argIndex = 3
    _stmt.bindLong(_argIndex, offtime.toLong())
    try {
      __db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateOffTime.release(_stmt)
    }
  }

  /**
   * Adds a Config row holding only cpx.
   */
  override fun insertCpxStatement(cpx: String?) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfInsertCpx.acquire()
    // Unlike the other writes, cpx may be null, and it is then stored as NULL.
    if (cpx == null) {
      _stmt.bindNull(1)
    } else {
      _stmt.bindString(1, cpx)
    }
    try {
      __db.beginTransaction()
      try {
        _stmt.executeInsert()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfInsertCpx.release(_stmt)
    }
  }

  /**
   * Sets cpx on row 1 and returns the number of rows changed.
   */
  override fun updateCpxStatement(cpx: String?): Int {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateCpx.acquire()
    if (cpx == null) {
      _stmt.bindNull(1)
    } else {
      _stmt.bindString(1, cpx)
    }
    try {
      __db.beginTransaction()
      try {
        // This is 0 when no row has _id 1, because the UPDATE then matches nothing.
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateCpx.release(_stmt)
    }
  }

  /**
   * Reads iscal of row 1; 0 when there is no row or the column is NULL.
   */
  override fun getIscal(): Int {
    val _sql: String = "SELECT iscal FROM Config WHERE _id = 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false)
    try {
      // Returns the raw stored integer rather than a Boolean, so an iscal of true written by
      // insertCalConfig reads back as 1.
      return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
    } finally {
      _cursor.close()
      _statement.release()
    }
  }
}

/*
 * Reads and writes a table that is treated as a single settings row at _id 1. Each getter selects
 * one column of row 1 and returns 0 when that row is absent, while hasMasterConfig reports whether
 * row 1 exists at all. setCategoryEnums updates row 1 and inserts it only if the update changed
 * nothing, all in one transaction. The other setters either update row 1 and return the
 * changed-row count, or insert a new row without naming an _id. Every call blocks, must not run
 * inside a suspending transaction, and releases its shared statement in a finally block.
 */
package com.valmedor.data.local.roomdb.dao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.valmedor.data.local.roomdb.AppDatabase_Impl
import com.valmedor.model.response.MasterConfigUpdates

public class MasterConfigUpdatesDao_Impl(
    database: AppDatabase_Impl,
) : MasterConfigUpdatesDao {
  /**
   * The database that runs every transaction, query and compiled statement in this class.
   */
  private val __db: AppDatabase_Impl

  /**
   * Writes all seven columns at once with INSERT OR REPLACE, so a row whose key already exists is
   * overwritten instead of failing.
   */
  private val __insertAdapterOfMasterConfigUpdates: EntityInsertionAdapter<MasterConfigUpdates>

  private val __preparedStmtOfCategoryEnums: SharedSQLiteStatement

  private val __preparedStmtOfQuestionBudgets: SharedSQLiteStatement

  private val __preparedStmtOfQuestionBudgets_1: SharedSQLiteStatement

  private val __preparedStmtOfQuestionBudgets_2: SharedSQLiteStatement

  private val __preparedStmtOfEmailBudgets: SharedSQLiteStatement

  private val __preparedStmtOfEmailBudgets_1: SharedSQLiteStatement

  init {
    this.__db = database
    this.__insertAdapterOfMasterConfigUpdates = object : EntityInsertionAdapter<MasterConfigUpdates>(__db) {
      // nullif(?, 0) turns an _id of 0 into NULL, so an entity with _id 0 is written with a NULL
      // key rather than the key 0.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `MasterConfigUpdates` (`_id`,`languageEnums`,`testExperts`,`categoryEnums`,`currencyConversions`,`emailBudgets`,`questionBudgets`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: MasterConfigUpdates) {
        // _id is non-null and always bound, while the six nullable Int fields are bound as SQL
        // NULL when unset; positions 1 to 7 must keep the column order of the query above.
        statement.bindLong(1, entity._id.toLong())
        val languageEnums: Int? = entity.languageEnums
        if (languageEnums == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, languageEnums.toLong())
        }
        val testExperts: Int? = entity.testExperts
        if (testExperts == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, testExperts.toLong())
        }
        val categoryEnums: Int? = entity.categoryEnums
        if (categoryEnums == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, categoryEnums.toLong())
        }
        val currencyConversions: Int? = entity.currencyConversions
        if (currencyConversions == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, currencyConversions.toLong())
        }
        val emailBudgets: Int? = entity.emailBudgets
        if (emailBudgets == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, emailBudgets.toLong())
        }
        val questionBudgets: Int? = entity.questionBudgets
        if (questionBudgets == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, questionBudgets.toLong())
        }
      }
    }
    this.__preparedStmtOfCategoryEnums = object : SharedSQLiteStatement(__db) {
      // Only _id and categoryEnums are given here; every other column takes its default.
      public override fun createQuery(): String = "INSERT INTO MasterConfigUpdates (_id, categoryEnums) VALUES(1, ?)"
    }
    // No _id is given, so this statement does not itself place the new row at _id 1, which is the
    // only row the getters read.
    this.__preparedStmtOfQuestionBudgets = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "INSERT INTO MasterConfigUpdates (QuestionBudgets) VALUES(?)"
    }
    this.__preparedStmtOfQuestionBudgets_1 = object : SharedSQLiteStatement(__db) {
      // Touches only row 1, so it changes 0 rows when that row is missing.
      public override fun createQuery(): String = "UPDATE MasterConfigUpdates SET questionBudgets = ? WHERE _id = 1"
    }
    // The statement run by insertQuestionBudgets; like the one above, it leaves _id to the table.
    this.__preparedStmtOfQuestionBudgets_2 = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "INSERT INTO MasterConfigUpdates (questionBudgets) VALUES(? )"
    }
    this.__preparedStmtOfEmailBudgets = object : SharedSQLiteStatement(__db) {
      // Same single-row update as for questionBudgets; it changes 0 rows when row 1 is missing.
      public override fun createQuery(): String = "UPDATE MasterConfigUpdates SET emailBudgets = ? WHERE _id = 1"
    }
    this.__preparedStmtOfEmailBudgets_1 = object : SharedSQLiteStatement(__db) {
      // The statement run by insert(emailBudgets), which adds a row holding only emailBudgets.
      public override fun createQuery(): String = "INSERT INTO MasterConfigUpdates (emailBudgets) VALUES(? )"
    }
  }

  // Runs the shared insert statement inside a transaction.
  public override fun setCategoryEnums(categoryEnums: Int?) {
    // The method does blocking work, so Room checks that it is not called from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction()
    // The insert statement is bound before the transaction starts, so it is ready if the update
    // finds no row.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfCategoryEnums.acquire()
    var _argIndex: Int = 1
    if (categoryEnums == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindLong(_argIndex, categoryEnums.toLong())
    }
    try {
      __db.beginTransaction()
      try {
        // The update is compiled for this call only and closed by use, and _updated is the number
        // of rows it changed. Example: if row 1 exists, _updated is 1 and the insert is skipped;
        // if the table is empty, _updated is 0 and the insert creates row 1.
        val _updated: Int = __db.compileStatement("UPDATE MasterConfigUpdates SET categoryEnums = ? WHERE _id = 1").use { _update ->
          if (categoryEnums == null) {
            _update.bindNull(1)
          } else {
            _update.bindLong(1, categoryEnums.toLong())
          }
          _update.executeUpdateDelete()
        }
        // Because the update and the insert run in one transaction, a repeat call updates row 1
        // and never inserts it a second time.
        if (_updated == 0) {
          _stmt.executeInsert()
        }
        // Without this mark, endTransaction rolls back both the update and the insert.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      // The shared statement is released even when the transaction throws, so later calls can
      // acquire it again.
      __preparedStmtOfCategoryEnums.release(_stmt)
    }
  }

  public override fun getCategoryEnums(): Int {
    val _sql: String = "SELECT categoryEnums FROM MasterConfigUpdates WHERE _id = 1"
    // A pooled query with no bind arguments; it goes back to the pool in the finally block.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false)
    try {
      val _result: Int
      // If there is no row 1, the result is 0, so a stored 0 and a missing row look the same here;
      // hasMasterConfig tells them apart.
      if (_cursor.moveToFirst()) {
        val _tmp: Int
        _tmp = _cursor.getInt(0)
        _result = _tmp
      } else {
        _result = 0
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Reads questionBudgets from row 1 the same way, giving 0 when the row is absent.
   */
  public override fun getQuestionBudgets(): Int {
    val _sql: String = "SELECT questionBudgets FROM MasterConfigUpdates WHERE _id = 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false)
    try {
      val _result: Int
      if (_cursor.moveToFirst()) {
        val _tmp: Int
        _tmp = _cursor.getInt(0)
        _result = _tmp
      } else {
        _result = 0
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Reads emailBudgets from row 1 the same way, giving 0 when the row is absent.
   */
  public override fun getEmailBudgets(): Int {
    val _sql: String = "SELECT emailBudgets FROM MasterConfigUpdates WHERE _id = 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false)
    try {
      val _result: Int
      if (_cursor.moveToFirst()) {
        val _tmp: Int
        _tmp = _cursor.getInt(0)
        _result = _tmp
      } else {
        _result = 0
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public override fun hasMasterConfig(): Boolean {
    // EXISTS yields one row holding 1 or 0, so the answer does not depend on how many columns row
    // 1 has.
    val _sql: String = "SELECT EXISTS(SELECT * FROM MasterConfigUpdates WHERE _id = 1)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false)
    try {
      val _result: Boolean
      if (_cursor.moveToFirst()) {
        val _tmp: Int
        _tmp = _cursor.getInt(0)
        // A value of 1 gives true and 0 gives false.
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
   * Adds a row holding only questionBudgets; used when the table has no row yet.
   */
  public override fun insertQuestionBudgets(questionBudgets: Int) {
    __db.assertNotSuspendingTransaction()
    // Nothing checks whether a row already exists, so each call adds another row.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfQuestionBudgets_2.acquire()
    _stmt.bindLong(1, questionBudgets.toLong())
    try {
      __db.beginTransaction()
      try {
        _stmt.executeInsert()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfQuestionBudgets_2.release(_stmt)
    }
  }

  /**
   * Sets questionBudgets on row 1 and returns the number of rows changed.
   */
  public override fun updateQuestionBudgets(questionBudgets: Int): Int {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfQuestionBudgets_1.acquire()
    _stmt.bindLong(1, questionBudgets.toLong())
    try {
      __db.beginTransaction()
      try {
        // The result is 0 when row 1 is missing, which lets a caller decide whether to insert
        // instead.
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        // The transaction was already marked successful, so returning here still commits in the
        // finally block before the statement is released.
        return _result
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfQuestionBudgets_1.release(_stmt)
    }
  }

  /**
   * Sets emailBudgets on row 1 and returns the number of rows changed.
   */
  public override fun updateEmailBudgets(emailBudgets: Int): Int {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfEmailBudgets.acquire()
    _stmt.bindLong(1, emailBudgets.toLong())
    try {
      __db.beginTransaction()
      try {
        // Returns 1 when row 1 exists and 0 when it does not.
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfEmailBudgets.release(_stmt)
    }
  }

  /**
   * Adds a row holding only emailBudgets; used when the table has no row yet.
   */
  public override fun insert(emailBudgets: Int) {
    __db.assertNotSuspendingTransaction()
    // Like insertQuestionBudgets, this adds a new row on every call and does not set _id.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfEmailBudgets_1.acquire()
    _stmt.bindLong(1, emailBudgets.toLong())
    try {
      __db.beginTransaction()
      try {
        _stmt.executeInsert()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfEmailBudgets_1.release(_stmt)
    }
  }
}

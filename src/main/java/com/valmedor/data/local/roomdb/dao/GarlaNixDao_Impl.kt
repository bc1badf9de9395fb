/*
 * Keeps GarlaNixEntity rows, each a question keyed by qid with its category, answer text, time and
 * an answer-available flag. Writes go through an insertion adapter or one of two shared
 * statements, each inside a transaction that commits only when marked successful. getAll and
 * getSize run read-only queries through a pooled RoomSQLiteQuery, then close the cursor and
 * release the query in finally. updateAnswer changes rows in place by qid, so it affects only rows
 * that already exist.
 */
package com.valmedor.data.local.roomdb.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

import com.valmedor.data.local.roomdb.AppDatabase_Impl
import com.valmedor.data.local.roomdb.entity.GarlaNixEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class GarlaNixDao_Impl(
  database: AppDatabase_Impl,
) : GarlaNixDao {
  private val __db: AppDatabase_Impl

  private val __insertAdapterOfGarlaNixEntity: EntityInsertionAdapter<GarlaNixEntity>

  private val __preparedStmtOfUpdateAnswer: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAllConsultations: SharedSQLiteStatement
  init {
    this.__db = database
    this.__insertAdapterOfGarlaNixEntity = object :
        EntityInsertionAdapter<GarlaNixEntity>(database) {
      // INSERT OR REPLACE overwrites any row with the same key. Every field is non-null here, so
      // there are no NULL branches.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `GarlaNixEntity` (`sessionId`,`qid`,`categoryId`,`category`,`categoryQuestion`,`answer`,`time`,`isAnswerAvailable`,`questionDetail`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: GarlaNixEntity) {
        statement.bindLong(1, entity.sessionId.toLong())
        statement.bindLong(2, entity.qid.toLong())
        statement.bindLong(3, entity.categoryId.toLong())
        statement.bindString(4, entity.category)
        statement.bindString(5, entity.categoryQuestion)
        statement.bindString(6, entity.answer)
        statement.bindLong(7, entity.time)
        // answerAvailable is written as 1 or 0 into isAnswerAvailable, and getAll turns any
        // non-zero value back into true.
        statement.bindLong(8, if (entity.answerAvailable) 1L else 0L)
        statement.bindString(9, entity.questionDetail)
      }
    }
    this.__preparedStmtOfUpdateAnswer = object : SharedSQLiteStatement(database) {
      // Matches by qid alone, so every row sharing that qid gets the new answer and flag.
      public override fun createQuery(): String = "UPDATE GarlaNixEntity SET answer=?,isAnswerAvailable=? WHERE qid = ?"
    }
    this.__preparedStmtOfDeleteAllConsultations = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String = "DELETE FROM GarlaNixEntity"
    }
  }

  public override fun deleteAllConsultations() {
    __db.assertNotSuspendingTransaction()
    // The shared statement is compiled once. acquire lends it out, and release in the outer
    // finally returns it even if the delete throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllConsultations.acquire()
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteAllConsultations.release(_stmt)
    }
  }

  public override fun insertGarlaNix(entity: GarlaNixEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertAdapterOfGarlaNixEntity.insert(entity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Stores the answer and the availability flag for the question qid. A null answer is stored as
   * an empty string, as the answer column is NOT NULL.
   */
  public override fun updateAnswer(qid: Int, answer: String?, isAnswerAvailable: Int): Int {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateAnswer.acquire()
    _stmt.bindString(1, answer ?: "")
    // The flag is taken as an Int and stored unchanged, so 1 and 0 match what insertGarlaNix
    // writes for true and false.
    _stmt.bindLong(2, isAnswerAvailable.toLong())
    _stmt.bindLong(3, qid.toLong())
    try {
      __db.beginTransaction()
      try {
        // This is the number of rows matched by qid, or 0 when none exists. The outer finally runs
        // after the return and releases the statement.
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateAnswer.release(_stmt)
    }
  }

  /**
   * Reads every row of GarlaNixEntity; booleans are stored as 1 or 0.
   */
  public override fun getAll(): List<GarlaNixEntity> {
    __db.assertNotSuspendingTransaction()
    val _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM GarlaNixEntity", 0)
    val _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null)
    try {
      val _result = ArrayList<GarlaNixEntity>(_cursor.count)
      while (_cursor.moveToNext()) {
        // Column indexes are looked up by name on every row. getColumnIndexOrThrow throws if the
        // result lacks a column, and the finally still closes the cursor.
        fun col(name: String) = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, name)
        _result.add(
          GarlaNixEntity(
            _cursor.getInt(col("sessionId")),
            _cursor.getInt(col("qid")),
            _cursor.getInt(col("categoryId")),
            _cursor.getString(col("category")),
            _cursor.getString(col("categoryQuestion")),
            _cursor.getString(col("answer")),
            _cursor.getLong(col("time")),
            _cursor.getInt(col("isAnswerAvailable")) != 0,
            _cursor.getString(col("questionDetail"))
          )
        )
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public override fun getSize(): Int {
    __db.assertNotSuspendingTransaction()
    val _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM GarlaNixEntity", 0)
    val _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null)
    try {
      // COUNT(*) always yields one row, so the 0 fallback covers only a cursor with no first row.
      return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
    } finally {
      _cursor.close()
      _statement.release()
    }
  }
}

/*
 * Stores question records in the AskQuestionEntity table through Room's runtime classes. Inserts
 * replace clashing rows, and updates set the answer for a given qid. Every write runs inside its
 * own database transaction, and shared statements are acquired, bound and released in a finally
 * block so they can be reused. Reads return every row or the row count.
 */
package com.valmedor.data.local.roomdb.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.valmedor.data.local.roomdb.AppDatabase_Impl
import com.valmedor.data.local.roomdb.entity.AskQuestionEntity

class AskQuestionDao_Impl(
  __db: AppDatabase_Impl,
) : AskQuestionDao {
  private val __db: AppDatabase_Impl

  /**
   * Binds all thirteen columns. Booleans are written as 1 or 0 so that getAll can turn them back
   * with a non-zero check.
   */
  private val __insertionAdapterOfAskQuestionEntity: EntityInsertionAdapter<AskQuestionEntity>

  private val __preparedStmtOfUpdateAnswer: SharedSQLiteStatement

  /**
   * Sets planOfferIndex on every row with the given qid.
   */
  private val __preparedStmtOfUpdatePlanOfferIndex: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  /**
   * The database this DAO runs on, for callers that query it directly.
   */
  @JvmField
  public val database: AppDatabase_Impl = __db

  init {
    this.__db = __db
    this.__insertionAdapterOfAskQuestionEntity = object : EntityInsertionAdapter<AskQuestionEntity>(__db) {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `AskQuestionEntity` (`sessionId`,`qid`,`categoryId`,`category`,`categoryQuestion`,`answer`,`time`,`isAnswerAvailable`,`isManual`,`transactionId`,`amountCharged`,`questionDetail`,`planOfferIndex`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: AskQuestionEntity) {
        statement.bindLong(1, entity.sessionId.toLong())
        statement.bindLong(2, entity.qid.toLong())
        statement.bindLong(3, entity.categoryId.toLong())
        statement.bindString(4, entity.category)
        statement.bindString(5, entity.categoryQuestion)
        statement.bindString(6, entity.answer)
        statement.bindLong(7, entity.time)
        // True is stored as 1 and false as 0, because SQLite has no boolean type.
        val _tmp: Int = if (entity.answerAvailable) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        val _tmp_1: Int = if (entity.manual) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        statement.bindString(10, entity.transactionId)
        statement.bindDouble(11, entity.amountCharged)
        statement.bindString(12, entity.questionDetail)
        statement.bindLong(13, entity.planOfferIndex.toLong())
      }
    }
    this.__preparedStmtOfUpdateAnswer = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE AskQuestionEntity SET answer=?,isAnswerAvailable=? WHERE qid = ?"
    }
    this.__preparedStmtOfUpdatePlanOfferIndex = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE AskQuestionEntity SET planOfferIndex=? WHERE qid = ?"
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM AskQuestionEntity"
    }
  }

  /**
   * A single-row insert wrapped in a transaction. A row that clashes on a unique key is replaced
   * rather than rejected.
   */
  public override fun insert(entity: AskQuestionEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfAskQuestionEntity.insert(entity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Updates every row with this qid. If no row matches, nothing changes and no error is raised.
   */
  public override fun updateAnswer(qid: Int, answer: String) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateAnswer.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, answer)
    _argIndex = 2
    // isAnswerAvailable is always set to true
    _stmt.bindLong(_argIndex, 1)
    _argIndex = 3
    _stmt.bindLong(_argIndex, qid.toLong())
    // The outer finally returns the shared statement even when the transaction throws, so later
    // calls can acquire it again.
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateAnswer.release(_stmt)
    }
  }

  /**
   * Empties the whole table in one transaction.
   */
  public override fun deleteAll() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  }

  /**
   * Reads every row of AskQuestionEntity; booleans are stored as 1 or 0.
   */
  public override fun getAll(): List<AskQuestionEntity> {
    __db.assertNotSuspendingTransaction()
    val _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM AskQuestionEntity", 0)
    val _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null)
    try {
      // The list is sized to the cursor's row count up front, avoiding regrowth while rows are
      // added.
      val _result = ArrayList<AskQuestionEntity>(_cursor.count)
      while (_cursor.moveToNext()) {
        // The column index is looked up by name for each row and field. It throws if the table
        // lacks a column the entity expects.
        fun col(name: String) = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, name)
        _result.add(
          AskQuestionEntity(
            _cursor.getInt(col("sessionId")),
            _cursor.getInt(col("qid")),
            _cursor.getInt(col("categoryId")),
            _cursor.getString(col("category")),
            _cursor.getString(col("categoryQuestion")),
            _cursor.getString(col("answer")),
            _cursor.getLong(col("time")),
            _cursor.getInt(col("isAnswerAvailable")) != 0,
            _cursor.getInt(col("isManual")) != 0,
            _cursor.getString(col("transactionId")),
            _cursor.getDouble(col("amountCharged")),
            _cursor.getString(col("questionDetail")),
            _cursor.getInt(col("planOfferIndex"))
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
    val _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM AskQuestionEntity", 0)
    val _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null)
    try {
      // COUNT(*) always yields one row. The 0 fallback only applies if the cursor is unexpectedly
      // empty.
      return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
    } finally {
      _cursor.close()
      _statement.release()
    }
  }
}

/*
 * Runs the category-question queries as blocking calls on the generated database. The insert and
 * update SQL live in two SharedSQLiteStatement subclasses created once in the constructor. Each
 * write acquires its statement, binds the arguments, executes inside its own transaction and
 * releases the statement. The existence check builds a one-off query, reads the single EXISTS
 * value and frees the query. None of these calls may run inside a suspending Room transaction.
 */
package com.valmedor.data.local.roomdb.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valmedor.data.local.roomdb.AppDatabase_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionsByCatDao_Impl implements QuestionsByCatDao {
  public final AppDatabase_Impl database;
  // Compiled once and reused across calls; each acquire must be paired with a release.
  public final SharedSQLiteStatement insertStatement;
  public final SharedSQLiteStatement updateStatement;

  public QuestionsByCatDao_Impl(final AppDatabase_Impl database) {
    this.database = database;
    this.insertStatement = new InsertQuestionStatement(database);
    this.updateStatement = new UpdateQuestionStatement(database);
  }

  /**
   * Binds qid, cq and catId in the column order of the INSERT.
   */
  @Override
  public void insertQuestion(final int qid, final String cq, final int catId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = insertStatement.acquire();
    _stmt.bindLong(1, qid);
    if (cq == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, cq);
    }
    _stmt.bindLong(3, catId);
    // The outer try releases the statement even if the transaction itself throws.
    try {
      database.beginTransaction();
      try {
        _stmt.executeInsert();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      insertStatement.release(_stmt);
    }
  }

  /**
   * Binds cq, then catId, then qid, as the UPDATE lists them; returns the number of rows changed.
   */
  @Override
  public int updateQuestion(final int qid, final String cq, final int catId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateStatement.acquire();
    if (cq == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, cq);
    }
    _stmt.bindLong(2, catId);
    // qid binds last, as in the WHERE clause; catId only filters and is never changed. For
    // example, updateQuestion(7, "x", 3) sets cq to x where catId is 3 and qid is 7, and returns
    // the count of matching rows, 0 when none match.
    _stmt.bindLong(3, qid);
    try {
      database.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
        return _result;
      } finally {
        database.endTransaction();
      }
    } finally {
      updateStatement.release(_stmt);
    }
  }

  /**
   * True when a row with this catId and qid is stored.
   */
  @Override
  public Boolean hasQuestion(final int catId, final int qid) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT EXISTS(SELECT * FROM QuestionsByCatEntity WHERE catId = ? AND qid = ?)", 2);
    // The parameter order here is catId then qid, the reverse of insertQuestion and
    // updateQuestion.
    _statement.bindLong(1, catId);
    _statement.bindLong(2, qid);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // EXISTS yields one row holding 0 or 1, so the result is never null despite the Boolean
      // return type.
      return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  static class InsertQuestionStatement extends SharedSQLiteStatement {

    public InsertQuestionStatement(final RoomDatabase database) {
      super(database);
    }

    @Override
    public final String createQuery() {
      return "INSERT INTO QuestionsByCatEntity (qid, cq, catId) VALUES(?, ?, ?)";
    }
  }

  static class UpdateQuestionStatement extends SharedSQLiteStatement {

    public UpdateQuestionStatement(final RoomDatabase database) {
      super(database);
    }

    @Override
    public final String createQuery() {
      return "UPDATE QuestionsByCatEntity SET cq = ? WHERE catId = ? AND qid = ?";
    }
  }
}

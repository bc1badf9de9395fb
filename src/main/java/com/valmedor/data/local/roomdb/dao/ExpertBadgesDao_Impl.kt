/*
 * Stores and edits localized expert badge rows in the ExpertBadgesEntity table. The init block
 * builds one insertion adapter and three shared statements that are compiled once and reused. Each
 * write method acquires its statement, binds parameters, runs it inside a transaction and releases
 * it in a finally block, so the statement goes back to its owner even when the write throws. Only
 * updateLocaleTxtByBadge reports a row count.
 */
package com.valmedor.data.local.roomdb.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

import com.valmedor.data.local.roomdb.AppDatabase_Impl
import com.valmedor.data.local.roomdb.entity.ExpertBadgesEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class ExpertBadgesDao_Impl(
  database: AppDatabase_Impl,
) : ExpertBadgesDao {
  private val __db: AppDatabase_Impl

  private val __insertAdapterOfExpertBadgesEntity: EntityInsertionAdapter<ExpertBadgesEntity>

  private val __preparedStmtOfInsertBadge: SharedSQLiteStatement

  private val __preparedStmtOfUpdateLocaleTxtByBadge: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAllBadges: SharedSQLiteStatement
  /**
   * The database this DAO runs on, for callers that query it directly.
   */
  @JvmField
  public val database: AppDatabase_Impl = database

  init {
    this.__db = database
    this.__insertAdapterOfExpertBadgesEntity = object : EntityInsertionAdapter<ExpertBadgesEntity>(database) {
      // nullif(?, 0) turns a languageId of 0 into NULL, so an entity with languageId 0 is stored
      // with no language id, while 3 is stored as 3.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ExpertBadgesEntity` (`id`,`badge`,`languageId`,`localeId`,`localeTxt`) VALUES (?,?,nullif(?, 0),?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ExpertBadgesEntity) {
        statement.bindLong(1, entity.id.toLong())
        if (entity.badge == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.badge!!)
        }
        statement.bindLong(3, entity.languageId.toLong())
        if (entity.localeId == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.localeId!!)
        }
        if (entity.localeTxt == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.localeTxt!!)
        }
      }
    }
    // SQL column names match case-insensitively, so Badge refers to the badge column. Unlike the
    // adapter's INSERT OR REPLACE, a plain INSERT fails rather than replaces when a uniqueness
    // constraint is hit.
    this.__preparedStmtOfInsertBadge = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String = "INSERT INTO ExpertBadgesEntity (id, Badge,localeId, localeTxt) VALUES(?,?, ?, ?)"
    }
    this.__preparedStmtOfUpdateLocaleTxtByBadge = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String = "UPDATE ExpertBadgesEntity SET localeTxt = ? WHERE id = ? AND Badge = ? AND localeId = ?"
    }
    this.__preparedStmtOfDeleteAllBadges = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String = "DELETE FROM ExpertBadgesEntity"
    }
  }

  public override fun deleteAllBadges() {
    // Room checks that this blocking call is not made from inside a suspending transaction before
    // it touches the database.
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllBadges.acquire()
    try {
      __db.beginTransaction()
      try {
        // Deletes every row because there is no WHERE clause, and the row count this returns is
        // discarded.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteAllBadges.release(_stmt)
    }
  }

  public override fun insertBadge(
    id: Int,
    badge: String,
    localeId: String,
    localeTxt: String,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfInsertBadge.acquire()
    // Parameter positions follow the column order in the INSERT: id, Badge, localeId, localeTxt.
    _stmt.bindLong(1, id.toLong())
    _stmt.bindString(2, badge)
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
      __preparedStmtOfInsertBadge.release(_stmt)
    }
  }

  /**
   * Sets localeTxt on the rows matching id, badge and localeId; returns the number of rows changed.
   */
  public override fun updateLocaleTxtByBadge(
    id: Int,
    badge: String,
    localeId: String,
    localeTxt: String,
  ): Int {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateLocaleTxtByBadge.acquire()
    _stmt.bindString(1, localeTxt)
    _stmt.bindLong(2, id.toLong())
    _stmt.bindString(3, badge)
    _stmt.bindString(4, localeId)
    try {
      __db.beginTransaction()
      try {
        // The count is captured before success is marked. The return then passes through both
        // finally blocks, so the transaction ends and the statement is released before the caller
        // gets the value.
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateLocaleTxtByBadge.release(_stmt)
    }
  }
}

/*
 * Writes ResultEmailBudget rows to the local Room database with a single upsert. The init block
 * binds __db and builds an insertion adapter whose bind step maps each nullable entity field to
 * its positional parameter. insert runs that adapter inside a transaction that commits only when
 * the write completes.
 */
package com.valmedor.data.local.roomdb.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

import com.valmedor.data.local.roomdb.AppDatabase_Impl
import com.valmedor.model.response.ResultEmailBudget

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class EmailBudgetDao_Impl(
  database: AppDatabase_Impl,
) : EmailBudgetDao {
  private val __db: AppDatabase_Impl

  private val __insertAdapterOfResultEmailBudget: EntityInsertionAdapter<ResultEmailBudget>
  /**
   * The database this DAO runs on, for callers that query it directly.
   */
  @JvmField
  public val database: AppDatabase_Impl = database

  init {
    this.__db = database
    // INSERT OR REPLACE means a row whose key already exists is replaced rather than rejected.
    // Each null entity field is bound as SQL NULL.
    this.__insertAdapterOfResultEmailBudget = object : EntityInsertionAdapter<ResultEmailBudget>(database) {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ResultEmailBudget` (`id`,`amountUsd`,`amountINR`,`operationType`,`isActive`,`createTime`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ResultEmailBudget) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id!!.toLong())
        }
        if (entity.amountUsd == null) {
          statement.bindNull(2)
        } else {
          statement.bindDouble(2, entity.amountUsd!!.toDouble())
        }
        if (entity.amountINR == null) {
          statement.bindNull(3)
        } else {
          statement.bindDouble(3, entity.amountINR!!.toDouble())
        }
        if (entity.operationType == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, entity.operationType!!.toLong())
        }
        // The Boolean is stored as an integer: true becomes 1, false becomes 0, and null stays
        // NULL.
        val _tmp: Int? = entity.isActive?.let { if (it == true) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp.toLong())
        }
        if (entity.createTime == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, entity.createTime!!)
        }
      }
    }
  }

  public override fun insert(budget: ResultEmailBudget) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertAdapterOfResultEmailBudget.insert(budget)
      // Marking success before endTransaction is what commits the write. If the adapter throws,
      // this line is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }
}

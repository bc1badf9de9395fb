/*
 * Stores QuestionExpiryDayViewModel entries, each keyed by id and holding a text value.
 * insertExpiryDay runs one INSERT OR REPLACE inside a transaction, so writing an existing id
 * overwrites that row instead of failing.
 */
package com.valmedor.data.local.roomdb.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.valmedor.data.local.roomdb.AppDatabase_Impl
import com.valmedor.model.response.QuestionExpiryDayViewModel

public class QuestionExpiryDayDao_Impl(
    database: AppDatabase_Impl,
) : QuestionExpiryDayDao {
  private val __db: AppDatabase_Impl

  private val __insertAdapterOfQuestionExpiryDayViewModel: EntityInsertionAdapter<QuestionExpiryDayViewModel>

  init {
    this.__db = database
    this.__insertAdapterOfQuestionExpiryDayViewModel = object : EntityInsertionAdapter<QuestionExpiryDayViewModel>(__db)
        {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `QuestionExpiryDayViewModel` (`id`,`text`) VALUES (?,?)"

      public override fun bind(statement: SupportSQLiteStatement,
          entity: QuestionExpiryDayViewModel) {
        // Both fields are non-null and bound directly: id as a number and text as a string.
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.text)
      }
    }
  }

  public override fun insertExpiryDay(model: QuestionExpiryDayViewModel) {
    __db.assertNotSuspendingTransaction()
    // The transaction makes the insert all-or-nothing; if insert throws, endTransaction rolls it
    // back because it was never marked successful.
    __db.beginTransaction()
    try {
      __insertAdapterOfQuestionExpiryDayViewModel.insert(model)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }
}

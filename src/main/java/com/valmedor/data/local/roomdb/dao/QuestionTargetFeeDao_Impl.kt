/*
 * Stores QuestionTargetFeeViewModel entries, each keyed by id and holding an amount and a text.
 * insertTargetFee runs one INSERT OR REPLACE inside a transaction, so a row with an existing id is
 * overwritten.
 */
package com.valmedor.data.local.roomdb.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.valmedor.data.local.roomdb.AppDatabase_Impl
import com.valmedor.model.response.QuestionTargetFeeViewModel

public class QuestionTargetFeeDao_Impl(
    database: AppDatabase_Impl,
) : QuestionTargetFeeDao {
  private val __db: AppDatabase_Impl

  private val __insertAdapterOfQuestionTargetFeeViewModel: EntityInsertionAdapter<QuestionTargetFeeViewModel>

  init {
    this.__db = database
    this.__insertAdapterOfQuestionTargetFeeViewModel = object : EntityInsertionAdapter<QuestionTargetFeeViewModel>(__db)
        {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `QuestionTargetFeeViewModel` (`id`,`amount`,`text`) VALUES (?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement,
          entity: QuestionTargetFeeViewModel) {
        statement.bindLong(1, entity.id.toLong())
        // amount is converted to Double and stored as a floating-point value, while id and text
        // are bound as a number and a string.
        statement.bindDouble(2, entity.amount.toDouble())
        statement.bindString(3, entity.text)
      }
    }
  }

  public override fun insertTargetFee(model: QuestionTargetFeeViewModel) {
    __db.assertNotSuspendingTransaction()
    // If the insert fails, the transaction is not marked successful, so endTransaction undoes it.
    __db.beginTransaction()
    try {
      __insertAdapterOfQuestionTargetFeeViewModel.insert(model)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }
}

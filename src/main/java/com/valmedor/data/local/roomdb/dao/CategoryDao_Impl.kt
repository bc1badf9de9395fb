/*
 * Writes CategoryEntity rows and reads a category's name by id. The constructor prepares the
 * insertion adapter that insert uses to turn an entity into an INSERT OR REPLACE. getNameById runs
 * its own one-off SELECT through a pooled query. Both methods check that they are off the main
 * thread before touching the database.
 */
package com.valmedor.data.local.roomdb.dao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import com.valmedor.data.local.roomdb.AppDatabase_Impl
import com.valmedor.data.local.roomdb.entity.CategoryEntity

@Suppress(names = ["ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "DEPRECATION",
    "REDUNDANT_PROJECTION"])
public class CategoryDao_Impl(
  public val __db: AppDatabase_Impl,
) : CategoryDao {
  public val __insertionAdapterOfCategoryEntity: EntityInsertionAdapter<CategoryEntity>
  /**
   * The database this DAO runs on, for callers that query it directly.
   */
  @JvmField
  public val database: AppDatabase_Impl = __db

  init {
    this.__insertionAdapterOfCategoryEntity = CategoryEntityInsertionAdapter(__db)
    // The remaining adapters and statements are created but never kept.
    CategoryEntityDeletionAdapter(__db)
    CategoryEntityUpdateAdapter(__db)
    CategoryTotalPagesUpdateStatement(__db)
    CategoryIsSyncedUpdateStatement(__db)
  }

  /**
   * The write sits in a transaction: setTransactionSuccessful must come before endTransaction, or
   * the insert is rolled back, as happens when the adapter throws.
   */
  public override fun insert(category: CategoryEntity) {
    __db.assertNotMainThread()
    __db.beginTransaction()
    try {
      __insertionAdapterOfCategoryEntity.insert(category)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun getNameById(id: Int): String? {
    val _sql: String = "SELECT name FROM CategoryEntity WHERE category_id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    __db.assertNotMainThread()
    // The result is null both when no row has this id and when that row's name is NULL.
    val _cursor: Cursor = DBUtil.query(__db, _statement, false)
    try {
      val _result: String?
      if (_cursor.moveToFirst()) {
        val _tmp: String?
        _tmp = _cursor.getString(0)
        _result = _tmp
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }
}

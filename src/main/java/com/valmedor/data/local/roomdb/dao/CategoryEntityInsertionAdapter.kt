/*
 * Turns a CategoryEntity into one INSERT OR REPLACE, so inserting an entity whose key matches an
 * existing row overwrites that row instead of failing.
 */
package com.valmedor.data.local.roomdb.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.valmedor.data.local.roomdb.entity.CategoryEntity

@Suppress(names = ["ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "DEPRECATION",
    "REDUNDANT_PROJECTION"])
internal class CategoryEntityInsertionAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<CategoryEntity>(database) {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `CategoryEntity` (`category_id`,`name`,`order_category`,`background_img`,`icon`,`create_time`,`update_time`,`total_pages`,`is_synced`,`banner_txt`,`fctid`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Placeholder numbers follow the column list in the query, so reordering either side alone
   * shifts values into the wrong columns; for instance order goes to order_category at 3 and
   * filterCategoryId to fctid at 11.
   */
  protected override fun bind(statement: SupportSQLiteStatement, entity: CategoryEntity) {
    statement.bindLong(1, entity.categoryId.toLong())
    statement.bindString(2, entity.name)
    statement.bindLong(3, entity.order.toLong())
    // Only the background image and the banner text may be null; those positions get SQL NULL, and
    // the rest are bound directly.
    val _tmpBackgroundImg: String? = entity.backgroundImg
    if (_tmpBackgroundImg == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, _tmpBackgroundImg)
    }
    statement.bindString(5, entity.icon)
    statement.bindLong(6, entity.createTime.toLong())
    statement.bindLong(7, entity.updateTime.toLong())
    statement.bindLong(8, entity.totalPages.toLong())
    statement.bindLong(9, entity.isSynced.toLong())
    val _tmpBannerTxt: String? = entity.bannerTxt
    if (_tmpBannerTxt == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, _tmpBannerTxt)
    }
    statement.bindLong(11, entity.filterCategoryId.toLong())
  }
}

/*
 * Supplies Room's update statement for CategoryEntity: placeholders 1 to 11 carry the new column
 * values and placeholder 12 the category_id that picks the row, so a differing value at 1 rewrites
 * the key itself. OR ABORT ends the statement on a constraint clash.
 */
package com.valmedor.data.local.roomdb.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.valmedor.data.local.roomdb.entity.CategoryEntity

@Suppress(names = ["ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "DEPRECATION",
    "REDUNDANT_PROJECTION"])
internal class CategoryEntityUpdateAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<CategoryEntity>(database) {
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `CategoryEntity` SET `category_id` = ?,`name` = ?,`order_category` = ?,`background_img` = ?,`icon` = ?,`create_time` = ?,`update_time` = ?,`total_pages` = ?,`is_synced` = ?,`banner_txt` = ?,`fctid` = ? WHERE `category_id` = ?"

  protected override fun bind(statement: SupportSQLiteStatement, entity: CategoryEntity) {
    throw NullPointerException()
  }
}

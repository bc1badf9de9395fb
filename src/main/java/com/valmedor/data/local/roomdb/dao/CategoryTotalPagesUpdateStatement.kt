/*
 * Sets total_pages for one category; placeholder 1 is the new page count and 2 the category_id, so
 * binding 5 then 3 gives row 3 five pages.
 */
package com.valmedor.data.local.roomdb.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress(names = ["ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "DEPRECATION",
    "REDUNDANT_PROJECTION"])
internal class CategoryTotalPagesUpdateStatement(
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  protected override fun createQuery(): String = "UPDATE CategoryEntity SET total_pages = ? WHERE category_id = ?"
}

/*
 * Marks one category as synced by setting is_synced to 1 on the row whose category_id fills the
 * only placeholder; other rows are untouched.
 */
package com.valmedor.data.local.roomdb.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress(names = ["ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "DEPRECATION",
    "REDUNDANT_PROJECTION"])
internal class CategoryIsSyncedUpdateStatement(
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  protected override fun createQuery(): String = "UPDATE CategoryEntity SET is_synced = 1 WHERE category_id = ?"
}

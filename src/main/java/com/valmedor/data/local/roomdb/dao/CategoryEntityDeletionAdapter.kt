/*
 * Supplies Room's delete statement for CategoryEntity: it removes only rows whose category_id
 * equals its single placeholder, so an entity is matched by its key alone and its other fields
 * play no part in which row goes.
 */
package com.valmedor.data.local.roomdb.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.valmedor.data.local.roomdb.entity.CategoryEntity

@Suppress(names = ["ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "DEPRECATION",
    "REDUNDANT_PROJECTION"])
internal class CategoryEntityDeletionAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<CategoryEntity>(database) {
  protected override fun createQuery(): String = "DELETE FROM `CategoryEntity` WHERE `category_id` = ?"

  protected override fun bind(statement: SupportSQLiteStatement, entity: CategoryEntity) {
    throw NullPointerException()
  }
}

/*
 * Gives Room a reusable SQL statement that deletes every row of CustomerPreference.
 */
package com.valmedor.data.local.roomdb.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteAllPreferencesStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM CustomerPreference"
}

/*
 * Stores the chat configuration and reads its free-minute allowance. insert hands the ChatConfig
 * to the INSERT OR REPLACE adapter inside a transaction. getChatFreeMinutes reads only the row
 * with _id 1, so a config saved under another id is not seen by that read.
 */
package com.valmedor.data.local.roomdb.dao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import com.valmedor.data.local.roomdb.AppDatabase_Impl
import com.valmedor.model.response.ChatConfig

@Suppress(names = ["ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "DEPRECATION",
    "REDUNDANT_PROJECTION"])
public class ChatConfigDao_Impl(
  public val __db: AppDatabase_Impl,
) : ChatConfigDao {
  public val __insertionAdapterOfChatConfig: EntityInsertionAdapter<ChatConfig>
  init {
    this.__insertionAdapterOfChatConfig = ChatConfigInsertionAdapter(__db)
  }

  /**
   * setTransactionSuccessful has to run before endTransaction; if the adapter throws, the finally
   * block ends the transaction without it and the write is rolled back.
   */
  public override fun insert(config: ChatConfig) {
    __db.assertNotMainThread()
    __db.beginTransaction()
    try {
      __insertionAdapterOfChatConfig.insert(config)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Reads freeMinutesAllowed of the config row (_id 1); 0 when there is no row or the column is
   * NULL.
   */
  public override fun getChatFreeMinutes(): Int {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT freeMinutesAllowed FROM ChatConfig WHERE _id = 1", 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false)
    try {
      return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
    } finally {
      _cursor.close()
      _statement.release()
    }
  }
}

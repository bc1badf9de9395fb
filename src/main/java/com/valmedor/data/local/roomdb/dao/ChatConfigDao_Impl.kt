package com.valmedor.data.local.roomdb.dao

import androidx.room.EntityInsertionAdapter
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
   * Runs off the main thread in its own transaction. A config with an existing _id replaces that
   * whole row.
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
}

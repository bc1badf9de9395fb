/*
 * Turns a ChatConfig into one INSERT OR REPLACE on the ChatConfig table, binding each nullable
 * field either as its value or as SQL NULL, so missing values stay missing rather than becoming
 * zero.
 */
package com.valmedor.data.local.roomdb.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.valmedor.model.response.ChatConfig

@Suppress(names = ["ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "DEPRECATION",
    "REDUNDANT_PROJECTION"])
internal class ChatConfigInsertionAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<ChatConfig>(database) {
  /**
   * nullif(?, 0) stores NULL in _id when the bound id is 0, so 0 acts as no id; an id of 1 is kept
   * as 1, which is the row getChatFreeMinutes reads.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `ChatConfig` (`_id`,`min`,`max`,`allowedFreeChat`,`inviteTimerSeconds`,`freeMinutesAllowed`,`freeMinuteApplicable`,`chargeChatMinutesAfterSeconds`,`chatChargesInChunksSeconds`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SupportSQLiteStatement, entity: ChatConfig) {
    statement.bindLong(1, entity.getId().toLong())
    val _tmpMin: Int? = entity.min
    if (_tmpMin == null) {
      statement.bindNull(2)
    } else {
      statement.bindLong(2, _tmpMin.toLong())
    }
    val _tmpMax: Int? = entity.max
    if (_tmpMax == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpMax.toLong())
    }
    // The Boolean is kept as an integer: true binds 1, false binds 0 and null binds NULL, so
    // reading it back must map 1 and 0 the same way.
    val _tmpAllowedFreeChat: Boolean? = entity.allowedFreeChat
    val _tmp: Int?
    _tmp = if (_tmpAllowedFreeChat == null) null else if (_tmpAllowedFreeChat) 1 else 0
    if (_tmp == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmp.toLong())
    }
    val _tmpInviteTimerSeconds: Int? = entity.inviteTimerSeconds
    if (_tmpInviteTimerSeconds == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpInviteTimerSeconds.toLong())
    }
    // freeMinutesAllowed goes to placeholder 6, the column getChatFreeMinutes reads.
    val _tmpFreeMinutesAllowed: Int? = entity.freeMinutesAllowed
    if (_tmpFreeMinutesAllowed == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpFreeMinutesAllowed.toLong())
    }
    // freeMinuteApplicable is text, not a number, so it is bound with bindString.
    val _tmpFreeMinuteApplicable: String? = entity.freeMinuteApplicable
    if (_tmpFreeMinuteApplicable == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, _tmpFreeMinuteApplicable)
    }
    val _tmpChargeChatMinutesAfterSeconds: Int? = entity.chargeChatMinutesAfterSeconds
    if (_tmpChargeChatMinutesAfterSeconds == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmpChargeChatMinutesAfterSeconds.toLong())
    }
    val _tmpChatChargesInChunksSeconds: Int? = entity.chatChargesInChunksSeconds
    if (_tmpChatChargesInChunksSeconds == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmpChatChargesInChunksSeconds.toLong())
    }
  }
}

/*
 * Stores and reads ChatMessage rows in the ChatMessage table of a Room database. The constructor
 * builds each statement once and ties it to the same database: an insertion adapter, a deletion
 * adapter and an update adapter (both keyed on messageID), and three fixed SQL statements. Writes
 * run a ChatMessage through a bind method that fills nineteen numbered placeholders, turning
 * Booleans into 0 or 1 and the offer object and card list into JSON text with Gson. Reads run a
 * SELECT, find each column by name and rebuild ChatMessage objects field by field, decoding the
 * JSON columns through MapTypeConverter. All four DAO methods are synchronous and first check that
 * they are not inside a suspending transaction.
 */
package com.valmedor.data.local.roomdb.dao

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import com.valmedor.communication.model.ChatMessage
import com.valmedor.data.local.roomdb.AppDatabase_Impl
import com.valmedor.data.local.roomdb.MapTypeConverter

/**
 * The unchecked-cast warning is suppressed for the whole class, so a cast added anywhere in it
 * will not raise that warning.
 */
@Suppress("UNCHECKED_CAST")
public class ChatMessageDao_Impl(
  __db: AppDatabase_Impl,
) : ChatMessageDao {
  /**
   * Every adapter and statement below is built on this same database, so they all share its
   * connection and its transactions.
   */
  private val __db: AppDatabase_Impl

  /**
   * Built once in init and reused for each insert; Room keeps the compiled statement between
   * calls.
   */
  private val __insertionAdapterOfChatMessage: EntityInsertionAdapter<ChatMessage>

  /**
   * Deletes by messageID only, so any ChatMessage with the right messageID deletes that row,
   * whatever its other fields hold.
   */
  private val __deletionAdapterOfChatMessage: EntityDeletionOrUpdateAdapter<ChatMessage>

  /**
   * Rewrites all nineteen columns of the row whose messageID matches; fields that are null in the
   * object become SQL NULL.
   */
  private val __updateAdapterOfChatMessage: EntityDeletionOrUpdateAdapter<ChatMessage>

  /**
   * Holds SQL that sets isShareFeatureEnable to 0 for the single row whose messageID is bound to
   * its one placeholder.
   */
  private val __preparedStmtOfDisableShareEnable: SharedSQLiteStatement

  /**
   * Holds SQL with no WHERE clause, so running it sets isShareFeatureForPob to 0 on every row in
   * the table.
   */
  private val __preparedStmtOfDisableShareFeatureForPob: SharedSQLiteStatement

  /**
   * Holds the SQL that empties the table; deleteAll borrows it and gives it back.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  /**
   * The database this DAO runs on, for callers that query it directly.
   */
  @JvmField
  public val database: AppDatabase_Impl = __db

  /**
   * The order here matters: deleteByIdStatement is declared after this block and reads
   * __deletionAdapterOfChatMessage, which must already be set when that property is initialized.
   */
  init {
    this.__db = __db
    // INSERT OR REPLACE means a row that clashes on a key, such as an existing row with the same
    // messageID, is removed and the new one is written in its place, so saving the same message
    // twice leaves one row holding the later values.
    this.__insertionAdapterOfChatMessage = object : EntityInsertionAdapter<ChatMessage>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ChatMessage` (`messageID`,`message`,`type`,`filename`,`fileUrl`,`timestamp`,`rtid`,`chatOnlinePoojaOfferModel`,`triggerHighlightEffect`,`userId`,`isPromotionalMessage`,`isPaymentMessage`,`isLowBalanceMessage`,`lastSeen`,`clickableLink`,`isShareFeatureEnable`,`isShareFeatureForPob`,`selectedCardList`,`card_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder numbers follow the column list in the INSERT text exactly; reordering either
      // one without the other would write values into the wrong columns.
      protected override fun bind(statement: SupportSQLiteStatement, `value`: ChatMessage) {
        statement.bindString(1, `value`.messageID)
        // Nullable text fields get SQL NULL when empty; messageID and type are bound with
        // bindString directly, so they are always expected to be present.
        if (`value`.message == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, `value`.message!!)
        }
        statement.bindString(3, `value`.type)
        if (`value`.filename == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, `value`.filename!!)
        }
        if (`value`.fileUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, `value`.fileUrl!!)
        }
        statement.bindLong(6, `value`.timestamp)
        if (`value`.rtid == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, `value`.rtid!!)
        }
        // The offer object always goes through Gson here, with no null check before the call, so
        // column 8 holds whatever text Gson produces for the current value.
        val _tmp: String? = Gson().toJson(`value`.chatOnlinePoojaOfferModel)
        if (_tmp == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmp)
        }
        if (`value`.triggerHighlightEffect == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, `value`.triggerHighlightEffect!!)
        }
        if (`value`.userId == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, `value`.userId!!)
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0, so a payment
        // message writes 1 into column 12.
        val _tmp_1: Int = if (`value`.isPromotionalMessage) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
        val _tmp_2: Int = if (`value`.isPaymentMessage) 1 else 0
        statement.bindLong(12, _tmp_2.toLong())
        val _tmp_3: Int = if (`value`.isLowBalanceMessage) 1 else 0
        statement.bindLong(13, _tmp_3.toLong())
        // lastSeen and card_count are Int properties but are bound as Long, which SQLite stores as
        // the same integer.
        statement.bindLong(14, `value`.lastSeen.toLong())
        val _tmp_4: Int = if (`value`.clickableLink) 1 else 0
        statement.bindLong(15, _tmp_4.toLong())
        val _tmp_5: Int = if (`value`.isShareFeatureEnable) 1 else 0
        statement.bindLong(16, _tmp_5.toLong())
        val _tmp_6: Int = if (`value`.isShareFeatureForPob) 1 else 0
        statement.bindLong(17, _tmp_6.toLong())
        // Unlike the offer object, a null card list is checked first and bound as SQL NULL, so it
        // never reaches Gson.
        val _tmp_7: String?
        if (`value`.selectedCardList == null) {
          _tmp_7 = null
        } else {
          _tmp_7 = Gson().toJson(`value`.selectedCardList)
        }
        if (_tmp_7 == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, _tmp_7)
        }
        statement.bindLong(19, `value`.card_count.toLong())
      }
    }
    // Binds only messageID. Room's adapter returns how many rows matched, which is 0 when no row
    // has that id.
    this.__deletionAdapterOfChatMessage = object : EntityDeletionOrUpdateAdapter<ChatMessage>(__db) {
      protected override fun createQuery(): String =
          "DELETE FROM `ChatMessage` WHERE `messageID` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, `value`: ChatMessage) {
        statement.bindString(1, `value`.messageID)
      }
    }
    // OR ABORT makes a constraint failure cancel this statement and raise an error instead of
    // silently replacing or skipping rows.
    this.__updateAdapterOfChatMessage = object : EntityDeletionOrUpdateAdapter<ChatMessage>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `ChatMessage` SET `messageID` = ?,`message` = ?,`type` = ?,`filename` = ?,`fileUrl` = ?,`timestamp` = ?,`rtid` = ?,`chatOnlinePoojaOfferModel` = ?,`triggerHighlightEffect` = ?,`userId` = ?,`isPromotionalMessage` = ?,`isPaymentMessage` = ?,`isLowBalanceMessage` = ?,`lastSeen` = ?,`clickableLink` = ?,`isShareFeatureEnable` = ?,`isShareFeatureForPob` = ?,`selectedCardList` = ?,`card_count` = ? WHERE `messageID` = ?"

      // Placeholders 1 to 19 mirror the insert binding one for one. Any column added there must be
      // added here as well, with the WHERE placeholder moved along behind it.
      protected override fun bind(statement: SupportSQLiteStatement, `value`: ChatMessage) {
        statement.bindString(1, `value`.messageID)
        if (`value`.message == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, `value`.message!!)
        }
        statement.bindString(3, `value`.type)
        if (`value`.filename == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, `value`.filename!!)
        }
        if (`value`.fileUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, `value`.fileUrl!!)
        }
        statement.bindLong(6, `value`.timestamp)
        if (`value`.rtid == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, `value`.rtid!!)
        }
        val _tmp: String? = Gson().toJson(`value`.chatOnlinePoojaOfferModel)
        if (_tmp == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmp)
        }
        if (`value`.triggerHighlightEffect == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, `value`.triggerHighlightEffect!!)
        }
        if (`value`.userId == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, `value`.userId!!)
        }
        val _tmp_1: Int = if (`value`.isPromotionalMessage) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
        val _tmp_2: Int = if (`value`.isPaymentMessage) 1 else 0
        statement.bindLong(12, _tmp_2.toLong())
        val _tmp_3: Int = if (`value`.isLowBalanceMessage) 1 else 0
        statement.bindLong(13, _tmp_3.toLong())
        statement.bindLong(14, `value`.lastSeen.toLong())
        val _tmp_4: Int = if (`value`.clickableLink) 1 else 0
        statement.bindLong(15, _tmp_4.toLong())
        val _tmp_5: Int = if (`value`.isShareFeatureEnable) 1 else 0
        statement.bindLong(16, _tmp_5.toLong())
        val _tmp_6: Int = if (`value`.isShareFeatureForPob) 1 else 0
        statement.bindLong(17, _tmp_6.toLong())
        val _tmp_7: String?
        if (`value`.selectedCardList == null) {
          _tmp_7 = null
        } else {
          _tmp_7 = Gson().toJson(`value`.selectedCardList)
        }
        if (_tmp_7 == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, _tmp_7)
        }
        statement.bindLong(19, `value`.card_count.toLong())
        // Placeholder 20 is the WHERE key. Because column 1 is set to the same messageID, an
        // update never changes a row's id.
        statement.bindString(20, `value`.messageID)
      }
    }
    // Each of the three statements below has fixed SQL; Room compiles it once and hands it out
    // through acquire and release.
    this.__preparedStmtOfDisableShareEnable = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE ChatMessage SET isShareFeatureEnable=0 WHERE messageID = ?"
        return _query
      }
    }
    // With no WHERE clause, running this statement clears the flag on every row at once.
    this.__preparedStmtOfDisableShareFeatureForPob = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE ChatMessage SET isShareFeatureForPob=0"
        return _query
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM ChatMessage"
        return _query
      }
    }
  }

  /**
   * The deletion adapter's statement (DELETE FROM `ChatMessage` WHERE `messageID` = ?), for callers
   * that bind a messageID and run it themselves.
   */
  @JvmField
  public val deleteByIdStatement: SharedSQLiteStatement = __deletionAdapterOfChatMessage

  /**
   * The single insert runs inside its own transaction: if the adapter throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the write back.
   */
  public override fun insert(message: ChatMessage) {
    // This is Room's guard against being called from inside a suspending, coroutine-based
    // transaction, where this blocking call could run on the wrong thread.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfChatMessage.insert(message)
      __db.setTransactionSuccessful()
    } finally {
      // In finally, so the transaction is always closed, whether it is committed or rolled back.
      __db.endTransaction()
    }
  }

  /**
   * Removes every row in one statement. On an empty table it succeeds and changes nothing.
   */
  public override fun deleteAll() {
    __db.assertNotSuspendingTransaction()
    // Borrows the shared compiled statement; it must be given back with release, which the outer
    // finally does.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    try {
      // The transaction opens inside the outer try, so the statement is still released even if
      // beginTransaction throws.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  }

  /**
   * Returns only rows whose isPromotionalMessage is 0, newest first. With no such rows it returns
   * an empty list, never null.
   */
  public override fun getNonPromotionalMessages(): ArrayList<ChatMessage> {
    // NOT on the stored 0 or 1 keeps rows holding 0. ORDER BY timestamp DESC puts the largest
    // timestamp first, so timestamps 100, 300 and 200 come back as 300, 200, 100.
    val _sql: String = "SELECT * FROM ChatMessage  WHERE NOT isPromotionalMessage ORDER BY timestamp DESC"
    // The 0 means the query has no placeholders to bind. The pooled query object is handed back in
    // the finally block.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    // The cursor must be closed by this method, which the finally block does on both normal return
    // and exception.
    val _cursor: Cursor = DBUtil.query(__db, _statement, false)
    try {
      // Columns are found by name, so their order in SELECT * does not matter; a missing column
      // throws here, before any row is read.
      val _cursorIndexOfMessageID: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "messageID")
      val _cursorIndexOfMessage: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "message")
      val _cursorIndexOfType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfFilename: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "filename")
      val _cursorIndexOfFileUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl")
      val _cursorIndexOfTimestamp: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp")
      val _cursorIndexOfRtid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "rtid")
      val _cursorIndexOfChatOnlinePoojaOfferModel: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "chatOnlinePoojaOfferModel")
      val _cursorIndexOfTriggerHighlightEffect: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "triggerHighlightEffect")
      val _cursorIndexOfUserId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "userId")
      val _cursorIndexOfIsPromotionalMessage: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "isPromotionalMessage")
      val _cursorIndexOfIsPaymentMessage: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "isPaymentMessage")
      val _cursorIndexOfIsLowBalanceMessage: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "isLowBalanceMessage")
      val _cursorIndexOfLastSeen: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeen")
      val _cursorIndexOfClickableLink: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "clickableLink")
      val _cursorIndexOfIsShareFeatureEnable: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "isShareFeatureEnable")
      val _cursorIndexOfIsShareFeatureForPob: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "isShareFeatureForPob")
      val _cursorIndexOfSelectedCardList: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedCardList")
      val _cursorIndexOfCardCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "card_count")
      // The list is sized to the row count up front, so adding the rows never grows it.
      val _result: ArrayList<ChatMessage> = ArrayList<ChatMessage>(_cursor.getCount())
      // moveToNext starts before the first row and returns false after the last, so each row is
      // visited exactly once.
      while (_cursor.moveToNext()) {
        val _item: ChatMessage
        val _tmpMessageID: String
        _tmpMessageID = _cursor.getString(_cursorIndexOfMessageID)
        // The object is built with its no-argument constructor and then filled property by
        // property from the current row.
        _item = ChatMessage()
        _item.messageID = _tmpMessageID
        val _tmpMessage: String?
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage)
        }
        _item.message = _tmpMessage
        val _tmpType: String
        _tmpType = _cursor.getString(_cursorIndexOfType)
        _item.type = _tmpType
        val _tmpFilename: String?
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename)
        }
        _item.filename = _tmpFilename
        val _tmpFileUrl: String?
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl)
        }
        _item.fileUrl = _tmpFileUrl
        val _tmpTimestamp: Long
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
        _item.timestamp = _tmpTimestamp
        val _tmpRtid: String?
        if (_cursor.isNull(_cursorIndexOfRtid)) {
          _tmpRtid = null
        } else {
          _tmpRtid = _cursor.getString(_cursorIndexOfRtid)
        }
        _item.rtid = _tmpRtid
        val _tmpChatOnlinePoojaOfferModel: String?
        if (_cursor.isNull(_cursorIndexOfChatOnlinePoojaOfferModel)) {
          _tmpChatOnlinePoojaOfferModel = null
        } else {
          _tmpChatOnlinePoojaOfferModel = _cursor.getString(_cursorIndexOfChatOnlinePoojaOfferModel)
        }
        // The offer column is passed to MapTypeConverter even when it is SQL NULL, so that
        // converter decides what a null column turns into.
        _item.chatOnlinePoojaOfferModel = MapTypeConverter.stringToOnlinePoojaMessageObject(_tmpChatOnlinePoojaOfferModel)
        val _tmpTriggerHighlightEffect: String?
        if (_cursor.isNull(_cursorIndexOfTriggerHighlightEffect)) {
          _tmpTriggerHighlightEffect = null
        } else {
          _tmpTriggerHighlightEffect = _cursor.getString(_cursorIndexOfTriggerHighlightEffect)
        }
        _item.triggerHighlightEffect = _tmpTriggerHighlightEffect
        val _tmpUserId: String?
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
        }
        _item.userId = _tmpUserId
        val _tmpIsPromotionalMessage: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsPromotionalMessage)
        // Any nonzero integer reads back as true, so a stored 1 or 2 both give true and only 0
        // gives false.
        _tmpIsPromotionalMessage = _tmp != 0
        _item.isPromotionalMessage = _tmpIsPromotionalMessage
        val _tmpIsPaymentMessage: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPaymentMessage)
        _tmpIsPaymentMessage = _tmp_1 != 0
        _item.isPaymentMessage = _tmpIsPaymentMessage
        val _tmpIsLowBalanceMessage: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLowBalanceMessage)
        _tmpIsLowBalanceMessage = _tmp_2 != 0
        _item.isLowBalanceMessage = _tmpIsLowBalanceMessage
        val _tmpLastSeen: Int
        _tmpLastSeen = _cursor.getInt(_cursorIndexOfLastSeen)
        _item.lastSeen = _tmpLastSeen
        val _tmpClickableLink: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfClickableLink)
        _tmpClickableLink = _tmp_3 != 0
        _item.clickableLink = _tmpClickableLink
        val _tmpIsShareFeatureEnable: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsShareFeatureEnable)
        _tmpIsShareFeatureEnable = _tmp_4 != 0
        _item.isShareFeatureEnable = _tmpIsShareFeatureEnable
        val _tmpIsShareFeatureForPob: Boolean
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsShareFeatureForPob)
        _tmpIsShareFeatureForPob = _tmp_5 != 0
        _item.isShareFeatureForPob = _tmpIsShareFeatureForPob
        val _tmpSelectedCardList: String?
        if (_cursor.isNull(_cursorIndexOfSelectedCardList)) {
          _tmpSelectedCardList = null
        } else {
          _tmpSelectedCardList = _cursor.getString(_cursorIndexOfSelectedCardList)
        }
        // The card list text, or null for an SQL NULL column, is turned back into a list by
        // MapTypeConverter.
        _item.selectedCardList = MapTypeConverter.toArrayList(_tmpSelectedCardList)
        val _tmpCard_count: Int
        _tmpCard_count = _cursor.getInt(_cursorIndexOfCardCount)
        _item.card_count = _tmpCard_count
        _result.add(_item)
      }
      // Returning from inside try still runs finally, so the cursor is closed and the query
      // released before the caller gets the list.
      return _result
    } finally {
      // Closing the cursor before releasing the query returns both to a reusable state in the
      // right order.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Same row mapping as getNonPromotionalMessages, but with no filter: every row comes back,
   * promotional ones included.
   */
  public override fun getAllMessages(): ArrayList<ChatMessage> {
    // Rows with equal timestamps have no further sort key, so their relative order is left to
    // SQLite.
    val _sql: String = "SELECT * FROM ChatMessage ORDER BY timestamp DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false)
    try {
      val _cursorIndexOfMessageID: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "messageID")
      val _cursorIndexOfMessage: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "message")
      val _cursorIndexOfType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfFilename: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "filename")
      val _cursorIndexOfFileUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl")
      val _cursorIndexOfTimestamp: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp")
      val _cursorIndexOfRtid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "rtid")
      val _cursorIndexOfChatOnlinePoojaOfferModel: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "chatOnlinePoojaOfferModel")
      val _cursorIndexOfTriggerHighlightEffect: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "triggerHighlightEffect")
      val _cursorIndexOfUserId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "userId")
      val _cursorIndexOfIsPromotionalMessage: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "isPromotionalMessage")
      val _cursorIndexOfIsPaymentMessage: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "isPaymentMessage")
      val _cursorIndexOfIsLowBalanceMessage: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "isLowBalanceMessage")
      val _cursorIndexOfLastSeen: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeen")
      val _cursorIndexOfClickableLink: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "clickableLink")
      val _cursorIndexOfIsShareFeatureEnable: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "isShareFeatureEnable")
      val _cursorIndexOfIsShareFeatureForPob: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "isShareFeatureForPob")
      val _cursorIndexOfSelectedCardList: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedCardList")
      val _cursorIndexOfCardCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "card_count")
      // An empty table gives a zero-capacity list and the loop below does not run, so the result
      // is an empty list.
      val _result: ArrayList<ChatMessage> = ArrayList<ChatMessage>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: ChatMessage
        val _tmpMessageID: String
        _tmpMessageID = _cursor.getString(_cursorIndexOfMessageID)
        // messageID and type are read with getString and no isNull check, matching how they are
        // always written with bindString.
        _item = ChatMessage()
        _item.messageID = _tmpMessageID
        val _tmpMessage: String?
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage)
        }
        _item.message = _tmpMessage
        val _tmpType: String
        _tmpType = _cursor.getString(_cursorIndexOfType)
        _item.type = _tmpType
        val _tmpFilename: String?
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename)
        }
        _item.filename = _tmpFilename
        val _tmpFileUrl: String?
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl)
        }
        _item.fileUrl = _tmpFileUrl
        val _tmpTimestamp: Long
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
        _item.timestamp = _tmpTimestamp
        val _tmpRtid: String?
        if (_cursor.isNull(_cursorIndexOfRtid)) {
          _tmpRtid = null
        } else {
          _tmpRtid = _cursor.getString(_cursorIndexOfRtid)
        }
        _item.rtid = _tmpRtid
        val _tmpChatOnlinePoojaOfferModel: String?
        if (_cursor.isNull(_cursorIndexOfChatOnlinePoojaOfferModel)) {
          _tmpChatOnlinePoojaOfferModel = null
        } else {
          _tmpChatOnlinePoojaOfferModel = _cursor.getString(_cursorIndexOfChatOnlinePoojaOfferModel)
        }
        // As in the other query, the converter receives the raw column text, or null, and its
        // result is assigned directly.
        _item.chatOnlinePoojaOfferModel = MapTypeConverter.stringToOnlinePoojaMessageObject(_tmpChatOnlinePoojaOfferModel)
        val _tmpTriggerHighlightEffect: String?
        if (_cursor.isNull(_cursorIndexOfTriggerHighlightEffect)) {
          _tmpTriggerHighlightEffect = null
        } else {
          _tmpTriggerHighlightEffect = _cursor.getString(_cursorIndexOfTriggerHighlightEffect)
        }
        _item.triggerHighlightEffect = _tmpTriggerHighlightEffect
        val _tmpUserId: String?
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
        }
        _item.userId = _tmpUserId
        val _tmpIsPromotionalMessage: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsPromotionalMessage)
        // Same 0-or-nonzero rule as on the write side: only 0 reads back as false.
        _tmpIsPromotionalMessage = _tmp != 0
        _item.isPromotionalMessage = _tmpIsPromotionalMessage
        val _tmpIsPaymentMessage: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPaymentMessage)
        _tmpIsPaymentMessage = _tmp_1 != 0
        _item.isPaymentMessage = _tmpIsPaymentMessage
        val _tmpIsLowBalanceMessage: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLowBalanceMessage)
        _tmpIsLowBalanceMessage = _tmp_2 != 0
        _item.isLowBalanceMessage = _tmpIsLowBalanceMessage
        val _tmpLastSeen: Int
        _tmpLastSeen = _cursor.getInt(_cursorIndexOfLastSeen)
        _item.lastSeen = _tmpLastSeen
        val _tmpClickableLink: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfClickableLink)
        _tmpClickableLink = _tmp_3 != 0
        _item.clickableLink = _tmpClickableLink
        val _tmpIsShareFeatureEnable: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsShareFeatureEnable)
        _tmpIsShareFeatureEnable = _tmp_4 != 0
        _item.isShareFeatureEnable = _tmpIsShareFeatureEnable
        val _tmpIsShareFeatureForPob: Boolean
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsShareFeatureForPob)
        _tmpIsShareFeatureForPob = _tmp_5 != 0
        _item.isShareFeatureForPob = _tmpIsShareFeatureForPob
        val _tmpSelectedCardList: String?
        if (_cursor.isNull(_cursorIndexOfSelectedCardList)) {
          _tmpSelectedCardList = null
        } else {
          _tmpSelectedCardList = _cursor.getString(_cursorIndexOfSelectedCardList)
        }
        // A stored NULL passes null into toArrayList, whose result becomes selectedCardList.
        _item.selectedCardList = MapTypeConverter.toArrayList(_tmpSelectedCardList)
        val _tmpCard_count: Int
        _tmpCard_count = _cursor.getInt(_cursorIndexOfCardCount)
        _item.card_count = _tmpCard_count
        _result.add(_item)
      }
      // The list is in timestamp-descending order, as set by the ORDER BY above.
      return _result
    } finally {
      // The cursor is closed and the pooled query released on every path, including an exception
      // while a row is being read.
      _cursor.close()
      _statement.release()
    }
  }
}

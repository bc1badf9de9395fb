/*
 * Reads and writes AppBannerData rows in SQLite through Room's runtime classes. The constructor
 * builds an insert-or-replace adapter that binds all twenty entity fields, and a shared statement
 * that empties the table. One query picks the signup-offer banner for a country, and one
 * transactional delete removes expired banners. Both bind their arguments, check that they are not
 * running inside a suspending transaction, and release their cursor or statement in a finally
 * block.
 */
package com.valmedor.data.local.roomdb.dao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil.getColumnIndexOrThrow
import androidx.room.util.DBUtil.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.valmedor.data.local.roomdb.AppDatabase_Impl
import com.valmedor.model.response.AppBannerData

/**
 * Every compiled statement and adapter here is tied to the one database passed in, so an instance
 * must not outlive that database.
 */
class AppBannerDataDao_Impl(
  __db: AppDatabase_Impl,
) : AppBannerDataDao {
  private val __db: AppDatabase_Impl

  /**
   * OR REPLACE means that a row clashing with an existing row on a unique key overwrites it
   * instead of failing.
   */
  private val __insertionAdapterOfAppBannerData: EntityInsertionAdapter<AppBannerData>

  /**
   * Removes every banner, whatever its country or validity.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  /**
   * The database this DAO runs on, for callers that query it directly.
   */
  @JvmField
  public val database: AppDatabase_Impl = __db

  /**
   * The fields are vals assigned here, so each adapter and statement is created once per DAO
   * instance and then reused.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfAppBannerData = object : EntityInsertionAdapter<AppBannerData>(__db) {
      // The column order in this list fixes the bind indexes 1 to 20 below. Adding or moving a
      // column means changing both together.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `AppBannerData` (`_id`,`priority_order`,`bannerImgUrl`,`bannerAction`,`bannerUrl`,`bannerCountry`,`planid`,`bannerCurrency`,`bannerCouponid`,`bannerType`,`bannerValidity`,`offer_id`,`offer_type`,`offer_for`,`offer_id_now`,`banner_couponcode`,`discount`,`dis_type`,`source`,`isNoRecharge`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: AppBannerData) {
        // The id, priorityOrder and planid are bound without a null check because the entity
        // exposes them as non-null Ints.
        statement.bindLong(1, entity.getId().toLong())
        statement.bindLong(2, entity.priorityOrder.toLong())
        val _tmpBannerImgUrl: String? = entity.bannerImgUrl
        // Nullable fields bind SQL NULL, so an absent value is stored as NULL rather than as the
        // text "null".
        if (_tmpBannerImgUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpBannerImgUrl)
        }
        val _tmpBannerAction: String? = entity.bannerAction
        if (_tmpBannerAction == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpBannerAction)
        }
        val _tmpBannerUrl: String? = entity.bannerUrl
        if (_tmpBannerUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpBannerUrl)
        }
        val _tmpBannerCountry: String? = entity.bannerCountry
        if (_tmpBannerCountry == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpBannerCountry)
        }
        statement.bindLong(7, entity.planid.toLong())
        val _tmpBannerCurrency: String? = entity.bannerCurrency
        if (_tmpBannerCurrency == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpBannerCurrency)
        }
        // SQLite integer binds take a Long, so Int? values are widened after the null check.
        val _tmpBannerCouponid: Int? = entity.bannerCouponid
        if (_tmpBannerCouponid == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpBannerCouponid.toLong())
        }
        val _tmpBannerType: String? = entity.bannerType
        if (_tmpBannerType == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmpBannerType)
        }
        // A bannerValidity of 0 is treated by both queries in this class as never expiring. Any
        // other value is compared with the caller's timestamp.
        val _tmpBannerValidity: Long? = entity.bannerValidity
        if (_tmpBannerValidity == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpBannerValidity)
        }
        val _tmpOffer_id: Int? = entity.offer_id
        if (_tmpOffer_id == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpOffer_id.toLong())
        }
        val _tmpOffer_type: Int? = entity.offer_type
        if (_tmpOffer_type == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpOffer_type.toLong())
        }
        val _tmpOffer_for: Int? = entity.offer_for
        if (_tmpOffer_for == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpOffer_for.toLong())
        }
        val _tmpOffer_id_now: Int? = entity.offer_id_now
        if (_tmpOffer_id_now == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpOffer_id_now.toLong())
        }
        val _tmpBanner_couponcode: String? = entity.banner_couponcode
        if (_tmpBanner_couponcode == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, _tmpBanner_couponcode)
        }
        val _tmpDiscount: Int? = entity.discount
        if (_tmpDiscount == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmpDiscount.toLong())
        }
        val _tmpDis_type: Int? = entity.dis_type
        if (_tmpDis_type == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpDis_type.toLong())
        }
        val _tmpSource: String? = entity.source
        if (_tmpSource == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, _tmpSource)
        }
        // The Boolean is stored as 1 or 0, and the reader turns any non-zero value back into true.
        val _tmp: Int = if (entity.getNoRecharge()) 1 else 0
        statement.bindLong(20, _tmp.toLong())
      }
    }
    // The table name is lowercase here, but SQLite matches table names without regard to case, so
    // this targets the same AppBannerData table.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM appbannerdata"
    }
  }

  /**
   * Returns the non-expired signup_offer banner for the country with the lowest priority_order, or
   * null. For example, with a time of 200, a row with priority 1 and validity 100 is expired and
   * skipped. A row with priority 3 and validity 0 is then returned.
   */
  public override fun getSignupOfferBanner(selectedCountry: String?, currentTimeStamp: Long?):
      AppBannerData? {
    // LIKE matches ASCII letters without regard to case. A country argument containing % or _ acts
    // as a wildcard pattern, not a literal.
    val _sql: String = "SELECT * FROM AppBannerData WHERE bannerCountry LIKE ? AND (bannerValidity = 0 OR bannerValidity > ?) AND bannerType = 'signup_offer' ORDER BY priority_order limit 1"
    // Takes a pooled query object sized for two arguments. It must be released, which the finally
    // block does.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    // Both arguments are forced non-null, so a null country or timestamp throws before any query
    // runs.
    _statement.bindString(_argIndex, selectedCountry!!)
    _argIndex = 2
    _statement.bindLong(_argIndex, currentTimeStamp!!)
    // Room's guard that fails when this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      // Column positions are looked up by name once. A missing column throws, so the table schema
      // and this list must agree.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "_id")
      val _cursorIndexOfPriorityOrder: Int = getColumnIndexOrThrow(_cursor, "priority_order")
      val _cursorIndexOfBannerImgUrl: Int = getColumnIndexOrThrow(_cursor, "bannerImgUrl")
      val _cursorIndexOfBannerAction: Int = getColumnIndexOrThrow(_cursor, "bannerAction")
      val _cursorIndexOfBannerUrl: Int = getColumnIndexOrThrow(_cursor, "bannerUrl")
      val _cursorIndexOfBannerCountry: Int = getColumnIndexOrThrow(_cursor, "bannerCountry")
      val _cursorIndexOfPlanid: Int = getColumnIndexOrThrow(_cursor, "planid")
      val _cursorIndexOfBannerCurrency: Int = getColumnIndexOrThrow(_cursor, "bannerCurrency")
      val _cursorIndexOfBannerCouponid: Int = getColumnIndexOrThrow(_cursor, "bannerCouponid")
      val _cursorIndexOfBannerType: Int = getColumnIndexOrThrow(_cursor, "bannerType")
      val _cursorIndexOfBannerValidity: Int = getColumnIndexOrThrow(_cursor, "bannerValidity")
      val _cursorIndexOfOfferId: Int = getColumnIndexOrThrow(_cursor, "offer_id")
      val _cursorIndexOfOfferType: Int = getColumnIndexOrThrow(_cursor, "offer_type")
      val _cursorIndexOfOfferFor: Int = getColumnIndexOrThrow(_cursor, "offer_for")
      val _cursorIndexOfOfferIdNow: Int = getColumnIndexOrThrow(_cursor, "offer_id_now")
      val _cursorIndexOfBannerCouponcode: Int = getColumnIndexOrThrow(_cursor, "banner_couponcode")
      val _cursorIndexOfDiscount: Int = getColumnIndexOrThrow(_cursor, "discount")
      val _cursorIndexOfDisType: Int = getColumnIndexOrThrow(_cursor, "dis_type")
      val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
      val _cursorIndexOfIsNoRecharge: Int = getColumnIndexOrThrow(_cursor, "isNoRecharge")
      val _result: AppBannerData?
      if (_cursor.moveToFirst()) {
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpPriorityOrder: Int
        _tmpPriorityOrder = _cursor.getInt(_cursorIndexOfPriorityOrder)
        val _tmpBannerImgUrl: String?
        if (_cursor.isNull(_cursorIndexOfBannerImgUrl)) {
          _tmpBannerImgUrl = null
        } else {
          _tmpBannerImgUrl = _cursor.getString(_cursorIndexOfBannerImgUrl)
        }
        val _tmpBannerAction: String?
        if (_cursor.isNull(_cursorIndexOfBannerAction)) {
          _tmpBannerAction = null
        } else {
          _tmpBannerAction = _cursor.getString(_cursorIndexOfBannerAction)
        }
        val _tmpBannerUrl: String?
        if (_cursor.isNull(_cursorIndexOfBannerUrl)) {
          _tmpBannerUrl = null
        } else {
          _tmpBannerUrl = _cursor.getString(_cursorIndexOfBannerUrl)
        }
        val _tmpBannerCountry: String?
        if (_cursor.isNull(_cursorIndexOfBannerCountry)) {
          _tmpBannerCountry = null
        } else {
          _tmpBannerCountry = _cursor.getString(_cursorIndexOfBannerCountry)
        }
        val _tmpPlanid: Int
        _tmpPlanid = _cursor.getInt(_cursorIndexOfPlanid)
        val _tmpBannerCurrency: String?
        if (_cursor.isNull(_cursorIndexOfBannerCurrency)) {
          _tmpBannerCurrency = null
        } else {
          _tmpBannerCurrency = _cursor.getString(_cursorIndexOfBannerCurrency)
        }
        val _tmpBannerCouponid: Int?
        if (_cursor.isNull(_cursorIndexOfBannerCouponid)) {
          _tmpBannerCouponid = null
        } else {
          _tmpBannerCouponid = _cursor.getInt(_cursorIndexOfBannerCouponid)
        }
        val _tmpBannerType: String?
        if (_cursor.isNull(_cursorIndexOfBannerType)) {
          _tmpBannerType = null
        } else {
          _tmpBannerType = _cursor.getString(_cursorIndexOfBannerType)
        }
        val _tmpBannerValidity: Long?
        if (_cursor.isNull(_cursorIndexOfBannerValidity)) {
          _tmpBannerValidity = null
        } else {
          _tmpBannerValidity = _cursor.getLong(_cursorIndexOfBannerValidity)
        }
        val _tmpOffer_id: Int?
        if (_cursor.isNull(_cursorIndexOfOfferId)) {
          _tmpOffer_id = null
        } else {
          _tmpOffer_id = _cursor.getInt(_cursorIndexOfOfferId)
        }
        val _tmpOffer_type: Int?
        if (_cursor.isNull(_cursorIndexOfOfferType)) {
          _tmpOffer_type = null
        } else {
          _tmpOffer_type = _cursor.getInt(_cursorIndexOfOfferType)
        }
        val _tmpOffer_for: Int?
        if (_cursor.isNull(_cursorIndexOfOfferFor)) {
          _tmpOffer_for = null
        } else {
          _tmpOffer_for = _cursor.getInt(_cursorIndexOfOfferFor)
        }
        val _tmpOffer_id_now: Int?
        if (_cursor.isNull(_cursorIndexOfOfferIdNow)) {
          _tmpOffer_id_now = null
        } else {
          _tmpOffer_id_now = _cursor.getInt(_cursorIndexOfOfferIdNow)
        }
        val _tmpBanner_couponcode: String?
        if (_cursor.isNull(_cursorIndexOfBannerCouponcode)) {
          _tmpBanner_couponcode = null
        } else {
          _tmpBanner_couponcode = _cursor.getString(_cursorIndexOfBannerCouponcode)
        }
        val _tmpDiscount: Int?
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null
        } else {
          _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount)
        }
        val _tmpDis_type: Int?
        if (_cursor.isNull(_cursorIndexOfDisType)) {
          _tmpDis_type = null
        } else {
          _tmpDis_type = _cursor.getInt(_cursorIndexOfDisType)
        }
        val _tmpSource: String?
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource)
        }
        val _tmpIsNoRecharge: Boolean
        val _tmp: Int
        // Any non-zero stored value reads as true, matching the 1 or 0 written by the insertion
        // adapter.
        _tmp = _cursor.getInt(_cursorIndexOfIsNoRecharge)
        _tmpIsNoRecharge = _tmp != 0
        // The arguments are positional, so their order must match the AppBannerData constructor's
        // parameter order.
        _result = AppBannerData(_tmpId,_tmpPriorityOrder,_tmpBannerImgUrl,_tmpBannerAction,_tmpBannerUrl,_tmpBannerCountry,_tmpPlanid,_tmpBannerCurrency,_tmpBannerCouponid,_tmpBannerType,_tmpBannerValidity,_tmpOffer_id,_tmpOffer_type,_tmpOffer_for,_tmpOffer_id_now,_tmpBanner_couponcode,_tmpDiscount,_tmpDis_type,_tmpSource,_tmpIsNoRecharge)
      } else {
        // No matching row gives null rather than an exception.
        _result = null
      }
      return _result
    } finally {
      // The cursor is closed and the query released even if reading a column throws.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Deletes the country's banners whose validity has passed. As in getSignupOfferBanner, a
   * bannerValidity of 0 never expires; a null country or time matches no row.
   */
  public override fun deleteExpired(selectedCountry: String?, currentTimeStamp: Long?): Int {
    __db.assertNotSuspendingTransaction()
    // The statement is compiled fresh on every call rather than shared. It is closed in the outer
    // finally. For example, with a time of 200, rows with validity 150 are deleted, while rows
    // with 0 or 250 are kept.
    val _stmt: SupportSQLiteStatement = __db.compileStatement(
        "DELETE FROM AppBannerData WHERE bannerCountry LIKE ? AND bannerValidity <> 0 AND bannerValidity <= ?")
    if (selectedCountry == null) {
      _stmt.bindNull(1)
    } else {
      _stmt.bindString(1, selectedCountry)
    }
    if (currentTimeStamp == null) {
      _stmt.bindNull(2)
    } else {
      _stmt.bindLong(2, currentTimeStamp)
    }
    try {
      // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // change back.
      __db.beginTransaction()
      try {
        // The number of rows removed is returned to the caller.
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    } finally {
      _stmt.close()
    }
  }
}

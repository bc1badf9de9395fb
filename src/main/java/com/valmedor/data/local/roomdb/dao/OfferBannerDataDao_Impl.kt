/*
 * Sets up the database statements for offer banner rows. An insertion adapter writes every field
 * of an OfferBannerData entity into the 18 columns of its table with INSERT OR REPLACE, so a row
 * with an existing _id is overwritten. A shared statement clears the whole table. Both are built
 * once, when the DAO is constructed, against the same database.
 */
package com.valmedor.data.local.roomdb.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.valmedor.data.local.roomdb.AppDatabase_Impl
import com.valmedor.model.response.OfferBannerData

public class OfferBannerDataDao_Impl(
    database: AppDatabase_Impl,
) : OfferBannerDataDao {
  private val __db: AppDatabase_Impl

  /**
   * Builds one INSERT OR REPLACE statement and binds an entity's fields into it positionally.
   */
  private val __insertAdapterOfOfferBannerData: EntityInsertionAdapter<OfferBannerData>

  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = database
    this.__insertAdapterOfOfferBannerData = object : EntityInsertionAdapter<OfferBannerData>(__db)
        {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `OfferBannerData` (`_id`,`priority_order`,`bannerImgUrl`,`bannerAction`,`bannerUrl`,`bannerCountry`,`planid`,`bannerCurrency`,`bannerCouponid`,`bannerType`,`bannerValidity`,`offer_id`,`offer_type`,`offer_for`,`offer_id_now`,`banner_couponcode`,`discount`,`dis_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: OfferBannerData) {
        // _id and priorityOrder are non-null and always bound as numbers; priorityOrder goes to
        // the column priority_order.
        statement.bindLong(1, entity._id.toLong())
        statement.bindLong(2, entity.priorityOrder.toLong())
        // Each nullable String is bound as SQL NULL when absent, so the column stores NULL rather
        // than an empty string.
        val bannerImgUrl: String? = entity.bannerImgUrl
        if (bannerImgUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, bannerImgUrl)
        }
        val bannerAction: String? = entity.bannerAction
        if (bannerAction == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, bannerAction)
        }
        val bannerUrl: String? = entity.bannerUrl
        if (bannerUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, bannerUrl)
        }
        val bannerCountry: String? = entity.bannerCountry
        if (bannerCountry == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, bannerCountry)
        }
        // Nullable Int fields such as planid are widened to Long for binding, or stored as NULL
        // when unset.
        val planid: Int? = entity.planid
        if (planid == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, planid.toLong())
        }
        val bannerCurrency: String? = entity.bannerCurrency
        if (bannerCurrency == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, bannerCurrency)
        }
        val bannerCouponid: Int? = entity.bannerCouponid
        if (bannerCouponid == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, bannerCouponid.toLong())
        }
        val bannerType: String? = entity.bannerType
        if (bannerType == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, bannerType)
        }
        // bannerValidity is already a Long, so it is bound without conversion.
        val bannerValidity: Long? = entity.bannerValidity
        if (bannerValidity == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, bannerValidity)
        }
        val offer_id: Int? = entity.offer_id
        if (offer_id == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, offer_id.toLong())
        }
        val offer_type: Int? = entity.offer_type
        if (offer_type == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, offer_type.toLong())
        }
        val offer_for: Int? = entity.offer_for
        if (offer_for == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, offer_for.toLong())
        }
        val offer_id_now: Int? = entity.offer_id_now
        if (offer_id_now == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, offer_id_now.toLong())
        }
        val banner_couponcode: String? = entity.banner_couponcode
        if (banner_couponcode == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, banner_couponcode)
        }
        val discount: Int? = entity.discount
        if (discount == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, discount.toLong())
        }
        val dis_type: Int? = entity.dis_type
        if (dis_type == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, dis_type.toLong())
        }
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      // With no WHERE clause this removes every row; SQLite matches table names without regard to
      // case, so the lowercase name refers to OfferBannerData.
      public override fun createQuery(): String = "DELETE FROM offerbannerdata"
    }
  }
}

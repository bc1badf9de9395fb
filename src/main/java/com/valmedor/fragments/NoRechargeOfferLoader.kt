/*
 * Reads matching banner offers from the local Room database and replaces the dashboard's banner
 * list with them. load runs a raw SQL query on the IO dispatcher and maps each cursor row to an
 * AppBannerData. The calling coroutine suspends at await until that list is ready. The country and
 * validityTime given at construction fill the query's two parameters, so each instance serves one
 * filter. bannerList is cleared before the await, so it stays empty while the query runs, and a
 * query exception reaches the caller at await with the list left empty.
 */
package com.valmedor.fragments

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.valmedor.activities.UiHelpers
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.data.local.roomdb.dao.AppBannerDataDao_Impl
import com.valmedor.model.response.AppBannerData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class NoRechargeOfferLoader(
    private val dashboard: Dashboard,
    private val country: String,
    private val validityTime: Long,
) {

    /**
     * Returns the result of addAll, which is true when at least one row was added and false when
     * the query matched nothing.
     */
    suspend fun load(): Boolean {
        val bannerData = CoroutineScope(Dispatchers.IO).async {
            val dao = DatabaseClient
                .getInstance(dashboard.activityInstance)
                .database
                .appBannerDataDao()
            // Wrapping the country in % makes LIKE a substring match, so for country US a stored
            // bannerCountry of CA,US,GB matches.
            val countryPattern = "%$country%"
            // The cast gives access to the DAO's database field, which is used below to run the
            // query directly.
            val impl = dao as AppBannerDataDao_Impl
            // Keeps rows whose offer_for is not 2 or is NULL, whose bannerType is normal, and
            // whose bannerValidity is 0 or later than validityTime. With validityTime 1000,
            // validities 0 and 1500 pass and 900 is dropped. Rows come back sorted by
            // priority_order.
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM AppBannerData WHERE (offer_for <> 2  OR offer_for is NULL) AND (bannerCountry LIKE ? AND (bannerValidity = 0 OR bannerValidity > ?) AND bannerType = 'normal') ORDER BY priority_order",
                2
            )
            // Bind positions start at 1 and follow the order of the question marks in the SQL.
            query.bindString(1, countryPattern)
            query.bindLong(2, validityTime)
            val db = impl.database
            // Room throws here if this blocking query is run inside a suspending transaction.
            db.assertNotSuspendingTransaction()
            val cursor = DBUtil.query(db, query, false)
            try {
                // Each lookup throws if the column is missing from the result, so a schema
                // mismatch fails here before any row is mapped.
                val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id")
                val priorityOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority_order")
                val bannerImgUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerImgUrl")
                val bannerActionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerAction")
                val bannerUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerUrl")
                val bannerCountryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerCountry")
                val planIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "planid")
                val bannerCurrencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerCurrency")
                val bannerCouponIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerCouponid")
                val bannerTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerType")
                val bannerValidityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerValidity")
                val offerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offer_id")
                val offerTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offer_type")
                val offerForIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offer_for")
                val offerIdNowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offer_id_now")
                val bannerCouponCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_couponcode")
                val discountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "discount")
                val discountTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dis_type")
                val sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source")
                val isNoRechargeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNoRecharge")
                // The list is presized to the cursor's row count.
                val list = ArrayList<AppBannerData>(cursor.count)
                while (cursor.moveToNext()) {
                    // Arguments are positional and must follow AppBannerData's constructor order.
                    // Nullable columns are checked with isNull before reading, and isNoRecharge
                    // becomes true for any nonzero value.
                    list.add(
                        AppBannerData(
                            cursor.getInt(idIndex),
                            cursor.getInt(priorityOrderIndex),
                            if (cursor.isNull(bannerImgUrlIndex)) null else cursor.getString(bannerImgUrlIndex),
                            if (cursor.isNull(bannerActionIndex)) null else cursor.getString(bannerActionIndex),
                            if (cursor.isNull(bannerUrlIndex)) null else cursor.getString(bannerUrlIndex),
                            if (cursor.isNull(bannerCountryIndex)) null else cursor.getString(bannerCountryIndex),
                            cursor.getInt(planIdIndex),
                            if (cursor.isNull(bannerCurrencyIndex)) null else cursor.getString(bannerCurrencyIndex),
                            if (cursor.isNull(bannerCouponIdIndex)) null else cursor.getInt(bannerCouponIdIndex),
                            if (cursor.isNull(bannerTypeIndex)) null else cursor.getString(bannerTypeIndex),
                            if (cursor.isNull(bannerValidityIndex)) null else cursor.getLong(bannerValidityIndex),
                            if (cursor.isNull(offerIdIndex)) null else cursor.getInt(offerIdIndex),
                            if (cursor.isNull(offerTypeIndex)) null else cursor.getInt(offerTypeIndex),
                            if (cursor.isNull(offerForIndex)) null else cursor.getInt(offerForIndex),
                            if (cursor.isNull(offerIdNowIndex)) null else cursor.getInt(offerIdNowIndex),
                            if (cursor.isNull(bannerCouponCodeIndex)) null else cursor.getString(bannerCouponCodeIndex),
                            if (cursor.isNull(discountIndex)) null else cursor.getInt(discountIndex),
                            if (cursor.isNull(discountTypeIndex)) null else cursor.getInt(discountTypeIndex),
                            if (cursor.isNull(sourceIndex)) null else cursor.getString(sourceIndex),
                            cursor.getInt(isNoRechargeIndex) != 0
                        )
                    )
                }
                list
            } finally {
                // Runs even when mapping throws: it closes the cursor and returns the query object
                // to Room's pool.
                cursor.close()
                query.release()
            }
        }

        dashboard.bannerList.clear()
        val bannerList = dashboard.bannerList
        return bannerList.addAll(bannerData.await())
    }
}

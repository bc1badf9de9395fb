/*
 * Fills PsyDetailActivity fields from the local Room config tables in one synchronous pass: free
 * chat minutes, currency symbol, call type and picture URL prefix.
 */
package com.valmedor.activities

import com.valmedor.data.local.roomdb.DatabaseClient

internal fun PsyDetailActivity.loadValuesFromRoomDb() {
    val db  = DatabaseClient.getInstance(applicationContext).database
    firstFreeMinutes = db.chatConfigDao().getChatFreeMinutes()

    // A null symbol also lands in the catch because of !!. The fallback is ₹ when the saved
    // COUNTRY_CODE is IN, otherwise $.
    val symbol = try {
        db.configDao().getCusybl()!!
    } catch (e: Exception) {
        logError("Error getting currency symbol", e)
        if ( sharedPrefUtil.getString("COUNTRY_CODE") == "IN") "₹" else "$"
    }
    currencySymbol = symbol

    db.configDao().getUcr()

    callType = db.configDao().getIscal()

    val imgUrl = try {
        db.configDao().getEipx()!!
    } catch (e: Exception) {
        logError("Error getting picture URL prefix", e)
        ""
    }
    avatarKey = imgUrl
}

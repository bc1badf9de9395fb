/*
 * Reads the user's archived entry for one expert and pulls out the offer time, queue time,
 * operation type, room id and charge rate. The rate is stored on the helper. With a room id and a
 * non-zero rate, it requests the expert's details from the server and hands everything to
 * ArchivedExpertCallback; otherwise it calls helper.fallbackToQueue. Any exception while parsing
 * is printed, and the read then ends with no further call.
 */
package com.valmedor.sessionqueuehelper

import android.content.Context
import android.text.TextUtils
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.Constants

class ArchivedExpertListener(
    private val helper: UserSessionQueueHelper,
    private val expertId: Int
) : ValueEventListener {

    override fun onDataChange(userArchivedListDataSnapshot: DataSnapshot) {
        if (!userArchivedListDataSnapshot.exists() || userArchivedListDataSnapshot.value == null) return

        val archiveData = userArchivedListDataSnapshot.value as HashMap<String, Any>

        try {
            AppController.getInstance().logger.writeLog(
                "UserSessionQueueHelper",
                " expertID: $expertId processArchivedExpert: $archiveData"
            )

            // Missing keys default to 0 or an empty string. Present values are cast directly, so a
            // value of another type throws ClassCastException and lands in the catch below.
            val lowPriceOffer = if (archiveData["oft"] != null) archiveData["oft"] as Long else 0L
            val topOfQueueTime = if (archiveData["qt"] != null) archiveData["qt"] as Long else 0L
            val operationType = if (archiveData["opt"] != null) archiveData["opt"] as Long else 0L
            val roomId = if (archiveData["rid"] != null) archiveData["rid"] as String else ""
            // Firebase returns whole numbers as Long and fractional ones as Double, so both are
            // accepted. For example, 2 becomes 2.0 and 1.99 stays 1.99.
            val chargePerMin = when {
                archiveData["cr"] == null -> 0.0
                archiveData["cr"] is Double -> archiveData["cr"] as Double
                else -> (archiveData["cr"] as Long).toDouble()
            }

            // This is set before the branch, so the helper holds the rate even when the fallback
            // path runs, including a rate of 0.
            helper.chargePerMinute = chargePerMin.toFloat()

            // Both conditions are needed. For example, rid "abc" with cr 0 still takes the
            // fallback.
            if (!TextUtils.isEmpty(roomId) && chargePerMin != 0.0) {
                val apiInterface = RetrofitFactory.createAuthRetrofit(helper.context)
                    .create(ApiInterface::class.java)
                val sharedPrefUtil = SharedPrefUtil(helper.context)
                val source = sharedPrefUtil.getGenericString("SOURCE")
                val cultureCode = sharedPrefUtil.getGenericInt("CULTURE_CODE")
                // The user id comes from the MysticPrefs preferences and defaults to 0 when
                // absent. The callback gets oft in its offline time slot and qt in its queue time
                // slot.
                apiInterface.getPsychicDetailsById(
                    expertId,
                    helper.context.getSharedPreferences("MysticPrefs", Context.MODE_PRIVATE).getInt("user_id", 0),
                    true,
                    0,
                    cultureCode,
                    source,
                    Constants.masterOfferType,
                    configNotRequired = true
                ).enqueue(
                    ArchivedExpertCallback(
                        helper,
                        operationType,
                        expertId,
                        archiveData,
                        topOfQueueTime,
                        lowPriceOffer,
                        roomId
                    )
                )
            } else {
                helper.fallbackToQueue()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {
        // no-op
    }
}

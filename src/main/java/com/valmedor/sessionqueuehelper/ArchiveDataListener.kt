/*
 * Merges one archived session's data map from the realtime database into the expert's Items held
 * by the parent ArchiveNodeListener. It marks the expert as archived, sets the emergency flag,
 * works out free-minute and low-price state from frc and oft, and may lower crt to the last
 * session's rate. The updated Items and the raw map are stored as a queue entry keyed by expert
 * id. The whole queue map is serialized to tinyDb, and then the helper refreshes its cache and
 * registers the session. The psychic fragment list is then refreshed, but only when the map is
 * non-null.
 */
package com.valmedor.sessionqueuehelper

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController
import com.valmedor.model.enums.OfferType
import com.valmedor.model.enums.OperationType
import com.valmedor.util.Utils
import com.valmedor.util.UtilsKotlin

internal class ArchiveDataListener(private val parent: ArchiveNodeListener) :
    ValueEventListener {
    override fun onDataChange(systemDataSnapshot: DataSnapshot) {
        // A null value, meaning no dt data, skips all work, including the list refresh.
        val map = systemDataSnapshot.value as Map<String?, Any?>?
        AppController.getInstance().logger.writeLog("UserSessionQueueHelper", "readArchiveNode: $map")
        if (map != null) {
            AppController.getInstance().logger.writeLog(
                "UserSessionQueueHelper",
                "readArchiveNode online status: " + parent.items?.ost,
            )
            // Absent fields default to 0. Present ones are cast to Long, because the realtime
            // database delivers whole numbers as Long.
            val freeMin = if (map["frc"] != null) map["frc"] as Long else 0L
            val offerType = if (map["oft"] != null) map["oft"] as Long else 0L
            val isEmergency = if (map["sos"] != null) map["sos"] as Long else 0L
            val parentReferralId = if (map.containsKey("pfid")) map["pfid"] as Long else 0L
            // With no opt key, the NONE operation type is used.
            val operationType: Long =
                if (map.containsKey("opt")) map["opt"] as Long else OperationType.NONE.value.toLong()

            parent.items?.let {
                it.isArchivedExpert = true
                it.isEmergencyChat = isEmergency == 1L
                // A mutable copy of the raw map; it gets extra keys below and becomes the stored
                // queue entry.
                val newQueue = map.toMutableMap()

                // With no free minutes, the previous session with this expert from
                // getLastSessionData may cap the rate.
                if (freeMin == 0L) {
                    val lastQueueList = Utils.getLastSessionData()
                    if (!lastQueueList.isNullOrEmpty()) {
                        val lastQueuePsychic =
                            lastQueueList.firstOrNull { it.psychicId == parent.items?.eid }
                        if (null != lastQueuePsychic) {
                            // The rate is kept if the previous session had an overridden offer
                            // rate, had canOverride false or null, used the low-price offer type,
                            // or consumed free minutes.
                            var isDiffChargeApplied =
                                (lastQueuePsychic.isOfferRateOverrided == true) ||
                                    (lastQueuePsychic.canOverride != true) ||
                                    (
                                        (lastQueuePsychic.offerType ?: 0) == OfferType.LowPriceOffer
                                            .value
                                        )

                            isDiffChargeApplied = isDiffChargeApplied ||
                                ((lastQueuePsychic.freeMinConsumed ?: 0) > 0)

                            // Falls back to the last session's rate when the displayed rate is higher
                            if (!isDiffChargeApplied) {
                                // Uses getLowerChargeRateNum(), else crtDisplay,
                                // and 0 if both are null. With a previous rate of 4.5, a value of
                                // 4.99 or 5.99 is higher, so crt
                                // becomes 4.5.
                                val lowerChargeRate = ((
                                    parent.items?.crt
                                    )) ?: 0.0

                                // Emergency chats compare against originalChargeRate, and other
                                // sessions against chargePerMin.
                                val mainChargeRate =
                                    if (lastQueuePsychic.isEmergencyChat == true) lastQueuePsychic.originalChargeRate else lastQueuePsychic.chargePerMin

                                // With crt 6.49 and a previous chargePerMin of 3.0, 6.49 > 3.0, so
                                // crt becomes 3.0 and rateChanged is set. With crt 2.5, nothing
                                // changes.
                                if (lowerChargeRate > (mainChargeRate ?: 0.0)) {
                                    if (parent.items?.crt != null) {
                                        it.crt = mainChargeRate ?: 0.0
                                        it.rateChanged = true
                                    }
                                }
                            }
                        }
                    }
                    // These values are provisional, because the offer-type block below sets ifree
                    // and lowPriceApplied again in every branch.
                    it.ifree = 0
                    it.lowPriceApplied = false
                } else {
                    // When free minutes exist, tmpOfferPrice is read from tinyDb through
                    // getLowOfferPrice.
                    it.lowPriceApplied = true
                    it.tmpOfferPrice =
                        UtilsKotlin.getLowOfferPrice(
                            parent.helper.tinyDb,
                        )
                }
                it.freeRechargeCustomer = freeMin.toInt()

                // The offer type decides the final flags. The five free-type offers set ifree to
                // 1, LowPriceOffer sets lowPriceApplied, and any other value clears both.
                if ((offerType == OfferType.FreeChatORConsultationOffer.value.toLong()) ||
                    (offerType == OfferType.FreeChatANDConsultationOffer.value.toLong()) ||
                    (offerType == OfferType.SignUpOffer.value.toLong()) ||
                    (offerType == OfferType.PurchaseOffer.value.toLong()) ||
                    (offerType == OfferType.FreeExpertWithWizardAIOffer.value.toLong())
                ) {
                    it.ifree = 1
                    it.lowPriceApplied = false
                } else if (offerType == OfferType.LowPriceOffer.value.toLong()) {
                    it.ifree = 0
                    it.lowPriceApplied = true
                } else {
                    it.ifree = 0
                    it.lowPriceApplied = false
                }

                // Extra keys are added: im from ep, the Items object under psyModelItems, iae set
                // true, and the current ost.
                newQueue["im"] = it.ep
                newQueue["psyModelItems"] = it
                newQueue["iae"] = true
                newQueue["ost"] = it.ost
                val queueDataMap: HashMap<Int, Any> =
                    parent.helper.queueDataMap
                // Replaces any earlier entry for the same expert id before the whole map is saved
                // to tinyDb.
                queueDataMap[it.eid] = newQueue
                parent.helper.tinyDb.putString(
                    "user_session_queue_data",
                    parent.helper.gson.toJson(queueDataMap),
                )
                // The cache update and session registration run only after the entry is saved;
                // pfid and opt are narrowed to Int.
                parent.helper.updateQueueCache(it.eid)
                parent.helper.registerSession(
                    it.eid,
                    parentReferralId.toInt(),
                    parent.accountModel,
                    operationType.toInt(),
                )
            }

            if (AppController.getInstance().psychicFragment != null) {
                AppController.getInstance().psychicFragment?.updateListOnUiThread(true)
            }
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {
    }
}

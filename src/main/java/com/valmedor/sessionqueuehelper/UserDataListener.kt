/*
 * Processes one expert's queue config snapshot for userId. It copies the token, timestamp, app and
 * OS versions and device id onto the helper, saves the whole map to preferences, and works out the
 * queue number from qc while a transaction raises qc in the database. When qt is present, it
 * adjusts the wait with psyModelItems' wtstmp and records qwt, qn and ept in sessionQueueData. It
 * then stores that under userId in sessionQueueMap, persists the map, refreshes the UI and writes
 * back a new qt. onExpertConfigLoaded follows whether or not data existed.
 */
package com.valmedor.sessionqueuehelper

import com.valmedor.util.SharedSteps
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.MutableData
import com.google.firebase.database.Transaction
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.model.response.Items
import com.valmedor.util.UtilsKotlin
import java.util.HashMap

    internal class UserDataListener(
        private val helper: UserSessionQueueHelper,
        private val userId: Int
    ) : ValueEventListener {

        override fun onDataChange(dataSnapshot: DataSnapshot) {
            if (dataSnapshot.exists() && dataSnapshot.value != null) {
                // The value must be a map or null; any other type throws ClassCastException here.
                val expertHashMap = dataSnapshot.value as HashMap<String, Any?>?
                if (expertHashMap != null) {
                    // Each field is copied only when its key is present, so an absent key leaves
                    // the helper's earlier value unchanged.
                    if (expertHashMap.containsKey("tkn")) {
                        helper.token = expertHashMap["tkn"] as String?
                    }
                    if (expertHashMap.containsKey("fcmtkn")) {
                        val expertFCMToken = expertHashMap["fcmtkn"] as String?
                    }
                    if (expertHashMap.containsKey("ept")) {
                        // Firebase returns whole numbers as Long, which is why ept and edid are
                        // read as Long?.
                        helper.expertTimestamp = expertHashMap["ept"] as Long?
                    }
                    if (expertHashMap.containsKey("eappv")) {
                        helper.appVersion = expertHashMap["eappv"] as String?
                    }
                    if (expertHashMap.containsKey("eosv")) {
                        helper.osVersion = expertHashMap["eosv"] as String?
                    }
                    if (expertHashMap.containsKey("edid")) {
                        helper.deviceId = expertHashMap["edid"] as Long?
                    }

                    // Keyed by userId, so each expert's raw config is saved separately;
                    // prefsEditor must be set, or the !! throws.
                    helper.prefsEditor!!.putString(
                        "expert_queue_config_data_$userId",
                        Gson().toJson(expertHashMap)
                    )

                    val queueCount: Long
                    if (expertHashMap.containsKey("qc")) {
                        // A present qc must be a Long; any other type throws.
                        val currentCount = expertHashMap["qc"] as Long

                        // For a qc of 0 or below, a UserSessionStatusListener is attached to this
                        // expert's 'ls' node and kept on helper.lsListener.
                        if (currentCount < 1) {
                            helper.lsListener = UserSessionStatusListener(helper, userId)
                            SharedSteps.childPath(userId,
                                AppController.getInstance()
                                    .usersReference, "ls")
                                .addValueEventListener(helper.lsListener!!)
                        }
                        // The stored qc is incremented in a transaction. The local queue number
                        // is one more than the qc read, so a qc read as 2 gives 3.
                        queueCount = currentCount + 1
                        // The transaction reads the stored qc again, so increments from other
                        // clients are not lost; the local queueCount still comes from the snapshot
                        // value.
                        SharedSteps.childPath(
                            userId,
                            AppController.getInstance().usersReference,
                            "queue",
                            "cfg",
                            "qc"
                        ).runTransaction(object : Transaction.Handler {
                            override fun doTransaction(currentData: MutableData): Transaction.Result {
                                // A missing or non-numeric stored value counts as 0, so the first
                                // increment writes 1.
                                val stored = (currentData.value as? Number)?.toLong() ?: 0L
                                currentData.value = stored + 1
                                return Transaction.success(currentData)
                            }

                            // The outcome is ignored, so queueCount stays as computed even if the
                            // transaction fails.
                            override fun onComplete(error: DatabaseError?, committed: Boolean, currentData: DataSnapshot?) {
                            }
                        })
                    } else {
                        // Without qc, the queue number is 0 and neither the transaction nor the ls
                        // listener starts.
                        queueCount = 0
                    }

                    if (expertHashMap.containsKey("qt")) {
                        var queueTime: Long = 0
                        // qt may arrive as Long or as Double; any other type leaves queueTime at
                        // 0.
                        val value = expertHashMap["qt"]

                        if (value is Long)
                            queueTime = value

                        if (value is Double)
                            // Double is truncated toward zero, so 12.9 becomes 12.
                            queueTime = value.toLong() //at times  we get value as double from app side

                        var adjustedQueueTime = queueTime
                        // The adjustment applies only when psyModelItems is present and non-null;
                        // otherwise qwt is the raw queueTime.
                        if (helper.sessionQueueData.containsKey("psyModelItems")
                            && helper.sessionQueueData["psyModelItems"] != null
                        ) {
                            val psyModelItems = helper.sessionQueueData["psyModelItems"] as Items?

                            var wtstmp: Long = 0

                            // A missing wtstmp counts as 0 in the adjustment.
                            if (psyModelItems!!.wtstmp != null)
                                wtstmp = psyModelItems.wtstmp!!.toLong()

                            // toInt keeps only the low 32 bits, so queueTime must fit in Int for
                            // the adjustment to see the right value.
                            adjustedQueueTime = UtilsKotlin.adjustQueueTime(queueTime.toInt(), wtstmp).toLong()
                        }

                        // update current Queue
                        helper.sessionQueueData["qwt"] = adjustedQueueTime
                        // to update the inc as queue count changes for any other expert
                        helper.sessionQueueData["qn"] = queueCount
                        // ept is the value just copied from this snapshot, or the helper's earlier
                        // value if the key was absent.
                        helper.sessionQueueData["ept"] = helper.expertTimestamp
                        val map = helper.sessionQueueMap
                        // sessionQueueMap must be non-null; the entry for userId is replaced with
                        // sessionQueueData.
                        map!![userId] = helper.sessionQueueData

                        // The whole map is serialised with helper.gson and staged under
                        // user_session_queue_data, replacing the earlier copy.
                        val updatedHMAPInString = helper.gson.toJson(map)
                        helper.prefsEditor!!.putString(
                            "user_session_queue_data",
                            updatedHMAPInString
                        )

                        // The queue view is updated only while in the foreground and when the
                        // fragment reference is set.
                        if (UtilsKotlin.isAppInForeground(helper.context) && AppController.getInstance().psychicFragment != null) {
                            AppController.getInstance().psychicFragment.updateQueueView(true)
                        }

                        // The value written is the helper's wait for queueIndex plus the
                        // unadjusted qt; for example, 300 and 120 write 420.
                        val queTime = helper.getQueueWaitTime(helper.queueIndex) + queueTime
                        AppController.getInstance().logger.writeLog("UserSessionQueueHelper", "queueWaitTime: $queTime")
                        SharedSteps.childPath(userId,
                            AppController.getInstance().usersReference, "queue", "cfg", "qt"
                        )
                            .setValue(queTime)
                    }
                }
            }
            // Called for empty snapshots too, so the helper learns the config load finished either
            // way.
            helper.onExpertConfigLoaded(userId)
        }

        /**
         * A cancelled read never reaches onExpertConfigLoaded.
         */
        override fun onCancelled(firebaseError: DatabaseError) {
            // not implemented
        }
    }

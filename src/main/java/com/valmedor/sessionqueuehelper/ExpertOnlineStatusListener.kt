/*
 * Pushes an expert's online status into the psychic fragment's wait list. Each wait-list model
 * whose Items eid equals expertId gets the new status, and its adapter row is redrawn. A read
 * error is passed to the helper's onOnlineStatusError for that expert.
 */
package com.valmedor.sessionqueuehelper

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController

internal class ExpertOnlineStatusListener(
    private val helper: UserSessionQueueHelper,
    private val expertId: Int,
) :
    ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        AppController.getInstance().logger.writeLog("UserSessionQueueHelper", "readExpertOnlineStatus: onDataChange")

        if (dataSnapshot.exists()) {
            if (dataSnapshot.value != null) {
                // The status arrives as Long and is narrowed to Int below.
                val onlineStatus = dataSnapshot.value as Long

                val psychicFragment =
                    AppController.getInstance().psychicFragment
                if (psychicFragment != null) {
                    AppController.getInstance().logger.writeLog(
                        "updateExpertOnlineStatus ExpertId",
                        expertId.toString() + "",
                    )
                    // Layout suppression is lifted before any row change is notified.
                    psychicFragment.recyclerView?.suppressLayout(false)
                    try {
                        // Every matching model is updated, not just the first, and indexOf finds
                        // each row's position. Any exception in the loop is printed and dropped.
                        for (model in psychicFragment.waitList) {
                            if (model.items?.eid == expertId) {
                                model.onlineStatus = onlineStatus.toInt()
                                psychicFragment.chatWaitListAdapter?.notifyItemChanged(
                                    psychicFragment.waitList.indexOf(
                                        model,
                                    ),
                                )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {
        // Cancellation hands the expert id back to the helper.
        helper.onOnlineStatusError(expertId)
    }
}

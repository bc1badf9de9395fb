/*
 * Receives the expert's utct timestamp and saves it as qrt in that expert's stored queue entry. It
 * then works out how much of a one-minute window remains after clock correction. That remainder
 * goes to Constants.oneMinuteMillis and restarts the fragment's accept tooltip countdown. Each
 * call ends with UserSessionQueueHelper.finishExpertCheck, whether or not data arrived, and so
 * does cancellation.
 */
package com.valmedor.sessionqueuehelper

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.agora.helper.TinyDB
import com.valmedor.fragments.AcceptTooltipCountDownTimer
import com.valmedor.util.Constants
import org.json.JSONObject

class UtcTimestampListener(
    private val helper: UserSessionQueueHelper,
    private val expertId: Int
) : ValueEventListener {

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        if (dataSnapshot.exists() && dataSnapshot.value != null) {
            val utcTimestamp = dataSnapshot.value as Long
            AppController.getInstance().logger.writeLog("UserSessionQueueHelper", "onDataChange: utcTimestamp = $utcTimestamp")
            val queueDataMap: HashMap<Int, Any> =
                UserSessionQueueHelper(helper.context).queueDataMap
            val newChild: Any? = queueDataMap[expertId]
            // Without a stored entry for this expert, nothing is written, but the timing below
            // still runs.
            if (newChild != null) {
                    val childObj = JSONObject(newChild.toString())
                    childObj.put("qrt", utcTimestamp) // queue receive time
                    queueDataMap[expertId] = childObj.toString()
                    TinyDB(helper.context).putString("user_session_queue_data", Gson().toJson(queueDataMap))
            }

            // lastSyncTime is added to the local clock before comparing with the server timestamp.
            // For example, local 1,000,000 with offset 2,000 and utc 990,000 gives currentTime
            // 1,002,000 and diff 12,000.
            val currentTime = System.currentTimeMillis() + Constants.lastSyncTime
            val diff = currentTime - utcTimestamp
            AppController.getInstance().logger.writeLog("UserSessionQueueHelper", "currentTime = $currentTime")
            AppController.getInstance().logger.writeLog("UserSessionQueueHelper", "TIME_DIFFERENCE = ${Constants.lastSyncTime}")
            AppController.getInstance().logger.writeLog("UserSessionQueueHelper", "diff = $diff")

            // Continuing the example, 60,000 minus 12,000 leaves 48,000 ms. A diff over a minute
            // yields a negative value, which goes to the timer as is.
            Constants.oneMinuteMillis = 60 * 1000 - diff
            AppController.getInstance().logger.writeLog("UserSessionQueueHelper", "UTC_TIMESTAMP_DIFFERENCE_IN_SECONDS = ${Constants.oneMinuteMillis}")

            AppController.getInstance().psychicFragment?.run {
                // The previous countdown is cancelled before the new one is created, so only the
                // latest one keeps running on the fragment.
                acceptTooltipTimer?.cancel()
                acceptTooltipTimer = null
                acceptTooltipTimer = AcceptTooltipCountDownTimer(this, Constants.oneMinuteMillis)
                acceptTooltipTimer!!.start()
            }
        }

        // This sits outside the data check, so it runs even for an empty snapshot.
        UserSessionQueueHelper.finishExpertCheck(helper, expertId)
    }

    override fun onCancelled(databaseError: DatabaseError) {
        UserSessionQueueHelper.finishExpertCheck(helper, expertId)
    }
}

/*
 * Watches a Firebase value and, for each positive Long count, restarts a delayed coroutine that
 * writes 1 to the chat's st/rte child.
 */
package com.valmedor.communication.activities

import androidx.lifecycle.lifecycleScope
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GptTriggerListener(
    private val activity: ChatAiActivity,
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot.exists() && snapshot.value != null) {
            // The cast throws ClassCastException if the node holds a non-integer such as 2.5,
            // which Firebase returns as a Double.
            val timerCount = snapshot.value as Long

            if (timerCount > 0) {
                // Cancelling first keeps at most one pending write; with GPT_TRIGGER_TIME 5, the
                // write happens 5000 ms after the latest change unless the activity's
                // lifecycleScope ends first.
                activity.countdownJob?.cancel()
                activity.countdownJob = activity.lifecycleScope.launch {
                    // wait for the configured trigger time (seconds) before flagging the request
                    delay(activity.sharedPrefUtil.getLong("GPT_TRIGGER_TIME") * 1000)
                    activity.aiChatViewModel.chatReference().child("st").child("rte").setValue(1)
                }
            }
        }
    }

    override fun onCancelled(error: DatabaseError) {
    }
}

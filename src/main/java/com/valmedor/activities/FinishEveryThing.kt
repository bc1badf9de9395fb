/*
 * Opens the chat summary screen with the call's end reason, session id and serialized model, then
 * finishes this activity and all below it in the task.
 */
package com.valmedor.activities

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.gson.Gson
import com.valmedor.model.enums.OperationType

suspend fun PsyAudioCallActivity.finishEveryThing(endReason: Long, sessionId: String?) {
    // The launch runs only once the activity is resumed; the call suspends until the lifecycle is
    // destroyed.
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        startActivity(
            Intent(this@finishEveryThing, ChatSummaryActivity::class.java)
                .putExtra("psychic_id", psychicSummary?.psychicId ?: 0)
                .putExtra("room_key", emptyText)
                .putExtra("end_reason", endReason)
                .putExtra("psy_model", Gson().toJson(psyModel))
                .putExtra("isFromChatActivity", false)
                .putExtra("sessionId", sessionId)
                .putExtra("extra_operation_type", OperationType.AUDIOCALL.value)
        )
        finishAffinity()
    }
}

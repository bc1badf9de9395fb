/*
 * Continues the chat or call flow when a Task fails: the exception is never inspected, so any
 * failure lets the user go on instead of being stopped.
 */
package app.click

import com.google.android.gms.tasks.OnFailureListener
import com.valmedor.communication.ui.UserBlockCheckingOptimized
import com.valmedor.model.response.Items

/**
 * When the room check fails, continues with the chat (kind 0), video call (kind 1)
 * or audio call (other kinds) flow.
 */
class CallCheckFailureListener(
    val callerId: Int,
    val calleeId: Int,
    val index: Int,
    val mode: Int,
    val kind: Int,
    val checker: UserBlockCheckingOptimized,
    val items: Items,
    val enabled: Boolean,
) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        with(checker) {
            when (kind) {
                // Only kind 0 reaches chat and only kind 1 reaches video, so any other value,
                // including a negative one, falls through to the audio call.
                0 -> proceedWithChat(
                    callerId,
                    items,
                    calleeId,
                    index,
                    mode,
                    enabled
                )

                1 -> proceedWithVideoCall(callerId, items, calleeId, index, mode, enabled)
                else -> proceedWithAudioCall(callerId, items, calleeId, index, mode, enabled)

            }
        }
    }
}

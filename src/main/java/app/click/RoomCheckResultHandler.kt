/*
 * Each kind follows the same pattern with its own log text, dismisser argument, checker field and
 * message string. An existing room stops the flow and tracks "Busy". An empty snapshot hands over
 * to the proceed method for that kind, with calleeId passed first.
 */
package app.click

import android.text.TextUtils
import com.google.firebase.database.DataSnapshot
import com.valmedor.AppController
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.communication.ui.UserBlockCheckingOptimized
import com.valmedor.model.response.Items
import com.valmedor.tarot.card.reading.numerology.R

/**
 * Handles the room check for a chat (kind 0), video call (kind 1) or audio call (other kinds):
 * when a room already exists it stores its id and shows the "already exists" dialog,
 * otherwise it continues with the matching flow.
 */
class RoomCheckResultHandler(
    val callerId: Int,
    val calleeId: Int,
    val index: Int,
    val mode: Int,
    val kind: Int,
    val checker: UserBlockCheckingOptimized,
    val items: Items,
    val enabled: Boolean,
) : (DataSnapshot) -> Unit {

    /**
     * Kind is fixed at construction, so one handler instance always follows the same branch for
     * every snapshot it receives.
     */
    override fun invoke(it: DataSnapshot) {
        when (kind) {
            0 -> {
                AppController.getInstance().logger.writeLog(
                    "PDS:",
                    " After CHECK ROOMS response"
                )
                // exists() decides between blocking and proceeding. Any data under the checked
                // path, even a single child, counts as an existing chat.
                if (it.exists()) {
                    with(checker) {
                        AppController.getInstance().logger.writeLog(
                            "UserBlockOptimized",
                            "Chat exists"
                        )
                        AppController.getInstance().logger.writeLog(
                            "UserBlockOptimized",
                            "it: ${it.value}"
                        )
                        // Posted to the UI thread because this callback may arrive on another
                        // thread. Chat passes 2, video 0 and audio 1.
                        activity.runOnUiThread(LoadingDialogDismisser(this, 2))
                        // Every child overwrites roomId, so with several children only the last
                        // child's id is kept.
                        it.children.forEach {
                            roomId = it.child("id").value.toString()
                        }
                        // The second pass runs only when roomId is still empty. A child lacking
                        // "id" has already stored the text "null", which is not empty, so it skips
                        // this pass. The second pass stores each child's whole value as text, and
                        // again the last child wins.
                        if (TextUtils.isEmpty(roomId)) it.children.forEach {
                            roomId = it.value.toString()
                        }
                        AppController.getInstance().logger.writeLog(
                            "UserBlockOptimized",
                            "roomID: $roomId"
                        )
                        // The dialog receives the id just collected together with the localized
                        // chat message, so roomId must be filled before this call.
                        showRoomExistsDialog(
                            callerId,
                            activity,
                            roomId,
                            activity.resources.getString(R.string.already_exist_chat)
                        )
                        // The "Busy" event is tracked only on this branch, after the dialog is
                        // requested, never when the flow proceeds.
                        CleverTapTrackingEvent.trackCITSubmit(activity, "Busy")
                    }
                } else {
                    with(checker) {
                        AppController.getInstance().logger.writeLog(
                            "UserBlockOptimized",
                            "Chat not exists"
                        )
                        // Reached only when nothing exists under the checked path. No dialog is
                        // dismissed on this branch before handing over.
                        proceedWithChat(calleeId, items, index, mode, callerId, enabled)
                    }
                }
            }

            // Video uses lastRoomId rather than roomId, so a video result never overwrites the
            // chat room id held on the checker.
            1 -> {
                AppController.getInstance().logger.writeLog(
                    "PDS:",
                    " After CHECK VideoCall response"
                )
                if (it.exists()) {
                    with(checker) {
                        AppController.getInstance().logger.writeLog(
                            "UserBlockOptimized",
                            "VideoCall exists"
                        )
                        AppController.getInstance().logger.writeLog(
                            "UserBlockOptimized",
                            "it: ${it.value}"
                        )
                        // The dismisser argument 0 belongs to the video branch, unlike 2 for chat
                        // and 1 for audio.
                        activity.runOnUiThread(LoadingDialogDismisser(this, 0))
                        it.children.forEach {
                            lastRoomId = it.child("id").value.toString()
                        }
                        // The same two-pass rule applies to lastRoomId: the fallback to whole
                        // child values runs only if the last "id" read was empty.
                        if (TextUtils.isEmpty(lastRoomId)) it.children.forEach {
                            lastRoomId = it.value.toString()
                        }
                        AppController.getInstance().logger.writeLog(
                            "UserBlockOptimized",
                            "videoCAllRoomID: $lastRoomId"
                        )
                        showRoomExistsDialog(
                            callerId,
                            activity,
                            lastRoomId,
                            activity.resources.getString(R.string.already_exist_video_call)
                        )
                        CleverTapTrackingEvent.trackCITSubmit(activity, "Busy")
                    }
                } else {
                    with(checker) {
                        AppController.getInstance().logger.writeLog(
                            "UserBlockOptimized",
                            "Chat not exists"
                        )
                        // The log text here still reads "Chat not exists", so logs for video and
                        // chat misses look alike.
                        proceedWithVideoCall(calleeId, items, index, mode, callerId, enabled)
                    }
                }
            }

            else -> {
                // Every kind other than 0 or 1 lands here, so the audio path is the default.
                AppController.getInstance().logger.writeLog(
                    "PDS:",
                    " After CHECK AudioCall response"
                )
                if (it.exists()) {
                    with(checker) {
                        AppController.getInstance().logger.writeLog(
                            "UserBlockOptimized",
                            "AudioCall exists"
                        )
                        AppController.getInstance().logger.writeLog(
                            "UserBlockOptimized",
                            "it: ${it.value}"
                        )
                        activity.runOnUiThread(LoadingDialogDismisser(this, 1))
                        it.children.forEach {
                            // Audio stores into lastRoomKey, kept apart from the chat and video
                            // ids.
                            lastRoomKey = it.child("id").value.toString()
                        }
                        if (TextUtils.isEmpty(lastRoomKey)) it.children.forEach {
                            lastRoomKey = it.value.toString()
                        }
                        AppController.getInstance().logger.writeLog(
                            "UserBlockOptimized",
                            "audioCallRoomID: $lastRoomKey"
                        )
                        showRoomExistsDialog(
                            callerId,
                            activity,
                            lastRoomKey,
                            activity.resources.getString(R.string.already_exist_audio_call)
                        )
                        CleverTapTrackingEvent.trackCITSubmit(activity, "Busy")
                    }
                } else {
                    with(checker) {
                        AppController.getInstance().logger.writeLog(
                            "UserBlockOptimized",
                            "Chat not exists"
                        )
                        // Like the other branches, this only proceeds when the snapshot is empty.
                        proceedWithAudioCall(calleeId, items, index, mode, callerId, enabled)
                    }
                }
            }
        }
    }
}

/*
 * Handles the video call screen's LiveData streams, with callbackId choosing the branch. Id 0
 * reacts to the end-call response: it stops an active audio recording identified by the stored
 * taskId, then tears down the streams and room and moves on to the chat summary. Id 1 stores the
 * taskId of a started recording, and any other id reports the result of an issue submission with a
 * toast. The "taskId" preference links the start of a recording to its later stop.
 */
package com.valmedor.activities

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.VideoCallEndReason
import com.valmedor.model.recordaudio.RecordAudioResponse
import com.valmedor.model.recordaudio.StopRecordAudioRequest
import com.valmedor.model.response.EndVideoCallResponseModel
import com.valmedor.model.response.SubmitUserIssueResponseModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.Logger
import com.valmedor.util.NotificationUtils
import com.valmedor.util.UtilsKotlin

class PsyVideoCallObserver(private val activity: PsyVideoCallActivity, private val callbackId: Int) : Observer<Any?> {
    /**
     * Ends the session. When the app is in the background, a notification carrying the summary
     * intent is posted instead of opening the screen; in the foreground, the summary opens
     * directly and every activity in the task affinity is finished.
     */
    private fun endChatBlock() {
        activity.stopZegoStreams()
        if (activity.endChatDialog != null && activity.endChatDialog?.isShowing == true) {
            activity.endChatDialog?.dismiss()
        }
        activity.leaveRoomDelayed()

        if (!UtilsKotlin.isAppInForeground(activity)) {
            val endChatIntent = Intent(activity, ChatSummaryActivity::class.java)
            endChatIntent.putExtra("psychic_id", activity.psychicSummary!!.psychicId)
            endChatIntent.putExtra("room_key", activity.roomKey)
            endChatIntent.putExtra("end_reason", activity.endReason)
            endChatIntent.putExtra("sessionId", activity.sessionId)
            endChatIntent.putExtra("extra_operation_type", OperationType.VIDEOCALL.value)
            endChatIntent.putExtra("isFromChatActivity", false)
            endChatIntent.putExtra("psy_model", Gson().toJson(activity.psychicSummary))
            // REORDER_TO_FRONT brings an already running summary activity forward instead of
            // stacking a new one when the notification is tapped.
            endChatIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

            val notiUtils = NotificationUtils(activity)
            notiUtils.showNotificationWithImage(
                endChatIntent,
                activity.getString(R.string.notification_end_vc),
                activity.getString(R.string.notification_end_description_vc, activity.psychicSummary!!.displayName.trim { it <= ' ' }), ""
            )
            return
        }

        // chatPauseTime is treated as milliseconds and divided down, e.g. 125000 ms gives 125 s
        // and then about 2 min.
        val timeSpentMS = activity.chatHelper!!.chatPauseTime
        val timeSpentSecs = timeSpentMS / 1000
        val timeSpentMins = timeSpentSecs / 60

        Logger.writeDebugLog(activity.tag, "PraChatActivity: Before ChatSummaryActivity: Difference: $timeSpentMS: In Secs: $timeSpentSecs, In Mins: $timeSpentMins")

        // Using more minutes than were available marks the end reason as an error before it is
        // passed to the summary.
        if (timeSpentMins > activity.availableMinutes) {
            activity.endReason = VideoCallEndReason.Error.value
        }

        val chatIntent = Intent(activity, ChatSummaryActivity::class.java)
        chatIntent.putExtra("psychic_id", activity.psychicSummary?.psychicId ?: 0)
        chatIntent.putExtra("room_key", activity.roomKey)
        chatIntent.putExtra("end_reason", activity.endReason)
        chatIntent.putExtra("psy_model", Gson().toJson(activity.psychicSummary))
        chatIntent.putExtra("isFromChatActivity", false)
        chatIntent.putExtra("sessionId", activity.sessionId)
        chatIntent.putExtra("extra_operation_type", OperationType.VIDEOCALL.value)
        activity.startActivity(chatIntent)
        activity.finishAffinity()
    }

    override fun onChanged(t: Any?) {
        when (callbackId) {
            0 -> {
                val endChatResponse = t as EndVideoCallResponseModel?
                // Stop the running audio recording, if one was started
                activity.taskId = AppPref.getStringPref(activity, "taskId")
                // An empty taskId means no recording was started; otherwise the stop-result
                // observer is attached before the stop request is sent.
                if (activity.taskId.length > 0) {
                    activity.apiViewModel.stopAudioRecordResult.observe(activity, activity.stopRecordAudioObserver)
                    activity.apiViewModel.stopAudioRecord(
                        activity.recordingAppId,
                        activity.recordingRoomId,
                        activity.recordingStreamId,
                        activity.recordingUserId,
                        StopRecordAudioRequest(activity.taskId)
                    )
                }
                endChatBlock()
            }
            1 -> {
                val audioRecordResponse = t as RecordAudioResponse?
                if (audioRecordResponse != null) {
                    // Only a "succeed" message stores the taskId, and the stop call in the
                    // end-call branch depends on that value.
                    if (audioRecordResponse.message == "succeed") {
                        Logger.writeLog("audioRecordResponse", audioRecordResponse.toString())
                        AppPref.putStringPref(activity, "taskId", audioRecordResponse.data.taskId)
                    }
                } else {
                    Logger.writeLog("audioRecordResponse =======", "null")
                }
            }
            else -> {
                val submitIssueResponse = t as SubmitUserIssueResponseModel?
                if (submitIssueResponse?.id != null) {
                    Logger.writeLog(activity.tag, "submitIssueObserver::$submitIssueResponse")
                    Toast.makeText(activity, activity.getString(R.string.issue_reported_success), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, activity.getString(R.string.some_wrong_try_later), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}

/*
 * Responds to the start-chat flow's states: LOADING shows a progress dialog, SUCCESS resets the
 * per-chat GPT flags and creates the chat room, and ERROR reports the failure and returns to the
 * main activity. The startTime holder is shared with the caller and changes from a timestamp to an
 * elapsed duration on success.
 */
package com.valmedor.communication.activities

import com.valmedor.AppController
import com.valmedor.activities.newdesign.AppExecutors
import com.valmedor.api.ReqResponse
import com.valmedor.communication.room.RoomCreation
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.StartThreadChatModel
import com.valmedor.tarot.card.reading.numerology.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class StartChatCollector(
    private val activity: ChatAiActivity,
    private val startTime: Ref.LongRef,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Values other than the three matched states are ignored.
        when (value) {
            is ReqResponse.ERROR -> {
                activity.chatScreen?.dismissProgressDialog()

                val errorCode = StatusCode.forValue(value.statusCode)

                // Each listed code shows its message through handleRoomError and logs a
                // Chat_Invited_Failed event with the raw status code. User cancellation passes 5,
                // the other listed codes pass 4, and unlisted codes do neither.
                when (errorCode) {
                    StatusCode.PRACHECK_FILTER_OTHER_EXCEPTIONS -> {
                        val message = activity.getString(R.string.something_wrong)
                        activity.handleRoomError(4, message)
                        activity.callTrackEvent(
                            activity.apiViewModel!!,
                            ChatAiActivity::class.java.simpleName,
                            "Chat-click",
                            "chat_request",
                            "Chat_Invited_Failed",
                            "Reason, StatusCode: ${value.statusCode}"
                        )
                    }
                    
                    StatusCode.PRACHECK_FILTER_LOCK_ACQUIRING_TIMED_OUT -> {
                        // psychicSummary must be set here, or !! throws before the error is shown.
                        val message = activity.getString(R.string.psy_server_busy, activity.psychicSummary!!.displayName)
                        activity.handleRoomError(4, message)
                        activity.callTrackEvent(
                            activity.apiViewModel!!,
                            ChatAiActivity::class.java.simpleName,
                            "Chat-click",
                            "chat_request",
                            "Chat_Invited_Failed",
                            "Reason, StatusCode: ${value.statusCode}"
                        )
                    }
                    
                    StatusCode.PRACHECK_FILTER_WEBCLIENT_ERROR -> {
                        val message = activity.getString(R.string.some_went_wrong_desc)
                        activity.handleRoomError(4, message)
                        activity.callTrackEvent(
                            activity.apiViewModel!!,
                            ChatAiActivity::class.java.simpleName,
                            "Chat-click",
                            "chat_request",
                            "Chat_Invited_Failed",
                            "Reason, StatusCode: ${value.statusCode}"
                        )
                    }
                    
                    StatusCode.PRACHECK_CANCELLED_BY_USER -> {
                        AppController.getInstance().logger.writeLog(ChatAiActivity.TAG, "PraCheckChatCancelledByUser: handleStatusCode: Gone")
                        val message = activity.getString(R.string.psy_not_online)
                        activity.handleRoomError(5, message)
                        activity.callTrackEvent(
                            activity.apiViewModel!!,
                            ChatAiActivity::class.java.simpleName,
                            "Chat-click",
                            "chat_request",
                            "Chat_Invited_Failed",
                            "Reason, StatusCode: ${value.statusCode}"
                        )
                    }
                    
                    StatusCode.PRACHECK_NO_INTERNET -> {
                        val message = activity.getString(R.string.no_internet_desc)
                        activity.handleRoomError(4, message)
                        activity.callTrackEvent(
                            activity.apiViewModel!!,
                            ChatAiActivity::class.java.simpleName,
                            "Chat-click",
                            "chat_request",
                            "Chat_Invited_Failed",
                            "Reason, StatusCode: ${value.statusCode}"
                        )
                    }
                    
                    else -> Unit
                }

                // This runs for every error code, unlisted ones included, after the progress
                // dialog has been dismissed.
                activity.openMainActivity()
            }
            ReqResponse.LOADING -> {
                activity.chatScreen?.showProgressDialog()
            }
            is ReqResponse.SUCCESS<*> -> {
                val responseTime = System.currentTimeMillis()
                // A start of 1000 and a response at 1450 leave 450 in startTime, the request's
                // round trip in milliseconds.
                startTime.element = responseTime - startTime.element

                // putLong takes the value first and the key second here.
                activity.aiChatViewModel.sharedPrefUtil.putLong(0, "WIZARD_AI_THREAD_DELAY")
                activity.sharedPrefUtil.putBoolean("TRIGGERED_GPT_REQUEST", false)
                // One flag is cleared per current message; for example, three messages reset the
                // keys ending INDEX0, INDEX1 and INDEX2. Flags at indices beyond the current list
                // are left alone.
                activity.aiChatViewModel.messages.forEachIndexed { index, _ ->
                    activity.sharedPrefUtil.putBoolean(
                        "TRIGGERED_GPT_REQUEST_WITH_INDEX$index",
                        false
                    )
                }


                activity.chatScreen?.dismissProgressDialog()
                // The cast throws if the success payload is not a StartThreadChatModel.
                val model: StartThreadChatModel = value.response as StartThreadChatModel

                AppController.getInstance().logger.writeLog(ChatAiActivity.TAG, "createRoom()")
                // A null or empty last message falls back to defaultLastMessage().
                if (activity.lastMessage == null || activity.lastMessage.equals("", ignoreCase = true) || activity.lastMessage!!.isEmpty()) {
                    activity.lastMessage = activity.defaultLastMessage()
                }
                // chatEndReasonCode is reached through the ChatAiActivity class rather than an
                // instance, and is reset to 0 for the new chat.
                ChatAiActivity.chatEndReasonCode = 0
                // ChatAiTask with code 4 runs on the disk I/O executor, so it may still be running
                // when createRoom is called.
                AppExecutors.getInstance().diskIO.execute(ChatAiTask(activity, 4))
                // RoomCreation is built once and reused on later successes; createRoom then gets
                // the chat and thread ids from the response.
                if (activity.roomCreation == null) {
                    activity.roomCreation = RoomCreation(activity, activity.userInfo)
                }
                activity.createRoom(model.chatId, model.threadId)
            }
        }
    }
}

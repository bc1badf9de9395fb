/*
 * Compares an expert's utc value with this helper's user id. A missing node removes the expert
 * from the queue. On a match, when no session or chat request dialog is active, it acknowledges
 * the queue entry and starts a UtcTimestampListener on the expert's utct path, keeping it in
 * helper.utcListener. It then marks the expert in the wait list and moves it to the front, shows a
 * chat request dialog and vibrates. Later steps read shared AppController state such as the
 * current activity and open dialogs.
 */
package com.valmedor.sessionqueuehelper

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController
import com.valmedor.activities.PsyAudioCallActivity
import com.valmedor.activities.PsyVideoCallActivity
import com.valmedor.util.SharedSteps
import com.valmedor.communication.activities.ChatActivity
import com.valmedor.communication.dialog.CustomChatRequestDialog
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.UtilsKotlin

class ExpertUtcValueListener(
    private val helper: UserSessionQueueHelper,
    private val expertId: Int
) : ValueEventListener {

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        // A missing node removes the expert, while a present node whose value is null is ignored.
        if (!dataSnapshot.exists()) {
            helper.removeExpertFromQueue(expertId)
            return
        }

        if (dataSnapshot.value == null) return

        val utc = dataSnapshot.value as Long
        AppController.getInstance().logger.writeLog("UserSessionQueueHelper", "readExpertUTCToGetUid: utc = $utc")
        AppController.getInstance().logger.writeLog("UserSessionQueueHelper", "readExpertUTCToGetUid: userID = ${helper.userId}")
        AppController.getInstance().logger.writeLog("UserSessionQueueHelper", "readExpertUTCToGetUid: expertID = $expertId")

        // A value naming any other user ends the call here, so only the matching user goes on.
        if (utc != helper.userId.toLong()) return

        AppController.getInstance().logger.writeLog("UserSessionQueueHelper", "readExpertUTCToGetUid: utc = userid")

        // Acknowledge queue entry
        UtilsKotlin.ackQueueUser(expertId, helper.context)
        Constants.isCashbackEnabled = false

        // Check session status
        val roomId = AppPref.getStringPref(helper.context, "room_id")
        val videoRoomId = AppPref.getStringPref(helper.context, "video_room_id")
        val audioRoomId = AppPref.getStringPref(helper.context, "audio_room_id")
        val isCohost: Boolean = AppPref.getBooleanPref(helper.context, "is_cohost") == true

        // A session counts as running when the user is a cohost, or when a room id of one kind is
        // stored and the foreground activity is the matching chat, video or audio screen. A stored
        // room id alone is not enough.
        val isSessionRunning = isCohost ||
                (!TextUtils.isEmpty(roomId) && AppController.getInstance().currentAppCompatActivity is ChatActivity) ||
                (!TextUtils.isEmpty(videoRoomId) && AppController.getInstance().currentAppCompatActivity is PsyVideoCallActivity) ||
                (!TextUtils.isEmpty(audioRoomId) && AppController.getInstance().currentAppCompatActivity is PsyAudioCallActivity)

        AppController.getInstance().logger.writeLog("UserSessionQueueHelper", "isSessionRunning: $isSessionRunning")

        val isChatRequestDialogShown = helper.tinyDb.getBoolean("is_chat_request_shown")
        AppController.getInstance().logger.writeLog("UserSessionQueueHelper", "IS_CHAT_REQUEST_DIALOG_SHOWN: $isChatRequestDialogShown")

        // is_chat_request_shown is set to true further down when a dialog is built. While it stays
        // true, later calls stop here.
        if (isSessionRunning || isChatRequestDialogShown) return

        // Notify the offer loader if an offer is active
        if (Constants.activeOfferModel != null) {
            AppController.getInstance().customerOfferLoader.loadOffers { }
        }

        // Dismiss existing alert dialog
        if (AppController.getInstance().alertDialog != null && !helper.activity.isFinishing) {
            try {
                AppController.getInstance().alertDialog.dismiss()
                AppController.getInstance().setAlertDialog(null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Set up UTC listener
        helper.utcListener = UtcTimestampListener(helper, expertId)
        SharedSteps.childPath(expertId, AppController.getInstance().usersReference, "queue", "utct", "")
            .addValueEventListener(helper.utcListener)

        // Mark UTC received and update UI
        val psychicFragment = AppController.getInstance().psychicFragment
        if (psychicFragment != null) {
            AppController.getInstance().logger.writeLog("markUTCReceivedAndUpdateUI ExpertId", expertId.toString())
            psychicFragment.waitListRecyclerView?.suppressLayout(false)
            try {
                for (model in psychicFragment.waitList) {
                    if (model.items?.eid == expertId) {
                        model.isUtcMark = true
                        psychicFragment.chatWaitListAdapter?.notifyItemChanged(psychicFragment.waitList.indexOf(model))
                    }
                }
                // sortBy is stable and false sorts before true, so marked experts move to the
                // front while the rest keep their order. For example, [A, B*, C] becomes [B*, A,
                // C].
                psychicFragment.waitList.sortBy { !it.isUtcMark }
                psychicFragment.chatWaitListAdapter?.notifyDataSetChanged()
                if (psychicFragment.waitList.isNotEmpty()) {
                    psychicFragment.showWaitList()
                } else {
                    psychicFragment.hideWaitList()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        AppController.getInstance().pendingList?.add(expertId)

        // Show chat request dialog
        if (AppController.getInstance().chatRequestDialog == null &&
            AppController.getInstance().acceptRejectCallDialog == null &&
            helper.activity != null
        ) {
            // The flag is set before the try, so it stays true even if building or showing the
            // dialog throws.
            helper.tinyDb.putBoolean("is_chat_request_shown", true)
            try {
                val offer = UtilsKotlin.getQueuedPsychicItems(expertId, helper.activity)
                // Without queued items for the expert, the dialog gets an empty price string.
                val offerPrice = if (offer != null) offer.edn else ""

                AppController.getInstance().logger.writeLog("UserSessionQueueHelper", "showChatRequestDialog: $offerPrice")

                val position = UtilsKotlin.getQueuePosition(expertId, helper.context)

                AppController.getInstance().chatRequestDialog = CustomChatRequestDialog(
                    helper.activity,
                    ChatRequestDialogListener(helper, position, expertId)
                )

                if (helper.activity != null && !helper.activity.isFinishing && AppController.getInstance().chatRequestDialog != null) {
                    AppController.getInstance().chatRequestDialog.showRequest(position, offerPrice)
                }

                // These helper calls run even when showRequest was skipped because the activity
                // was finishing.
                helper.onChatRequestShown(expertId)
                helper.cleanUpExpert(expertId)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Vibrate
        AppController.getInstance().vibrator =
            AppController.getInstance().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // A zero oneMinuteMillis falls back to 500 ms. Any other value, as last computed by
        // UtcTimestampListener, sets the vibration length in milliseconds.
        val pattern = if (Constants.oneMinuteMillis == 0L) 500L else Constants.oneMinuteMillis

        // VibrationEffect exists only from API 26, so older versions use the plain long overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppController.getInstance().vibrator?.vibrate(
                VibrationEffect.createOneShot(pattern, VibrationEffect.DEFAULT_AMPLITUDE)
            )
        } else {
            AppController.getInstance().vibrator?.vibrate(pattern)
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {

    }
}

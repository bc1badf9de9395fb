/*
 * Handles the result of a block and balance check before a session opens. First it dismisses the
 * dialog passed in and the shared LoadingDialogHelper dialog. With sufficient balance, a
 * ChatActivity sets up its room in place, and any other activity launches the given intent and
 * finishes its task stack. Otherwise it records an insufficient-funds end reason that matches the
 * operation type for the item's eid, removes that eid from the queue, cancels call notifications
 * and returns to MainActivity.
 */
package com.valmedor.util

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.valmedor.activities.MainActivity
import com.valmedor.communication.activities.ChatActivity
import com.valmedor.communication.ui.UserBlockCheckingOptimized
import com.valmedor.model.enums.AudioCallEndReason
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.VideoCallEndReason
import com.valmedor.model.response.Items
import com.valmedor.sessionqueuehelper.UserSessionQueueHelper
import com.valmedor.ui.LoadingDialog

class CheckBlockedUsersListener(
    val loadingDialog: LoadingDialog,
    val activity: AppCompatActivity,
    val intent : Intent,
    val operationType : Int,
    val items: Items?
): UserBlockCheckingOptimized.UserBlockCheckListener{
    override fun onUserBlocked() {

    }

    override fun onStatusChecked(
        status: Int,
        amount: Float,
        balanceSufficient: Boolean
    ) {
        if(loadingDialog.isShowing())
            loadingDialog.dismiss()
        UtilsKotlin.LoadingDialogHelper.dialog?.dismiss()
        // Clearing the shared reference keeps a later check from dismissing the same dialog again.
        UtilsKotlin.LoadingDialogHelper.dialog = null
        if(balanceSufficient){
            if(activity is ChatActivity){
                activity.initChatRoom()
            }
            else {
                activity.startActivity(intent)
                activity.finishAffinity()
            }
        }
        else{
            // Chat sessions end with reason code 6 when funds are insufficient
            val endReason = if (operationType == OperationType.CHAT.value)
                6
            else if(operationType == OperationType.AUDIOCALL.value) {
                AudioCallEndReason.InsufficientFund.value
            }
            else{
                VideoCallEndReason.InsufficientFund.value
            }
            // Items must be non-null on this path, or !! throws. The end reason is stored before
            // the entry is removed from the queue.
            UserSessionQueueHelper(activity).updateEndReason(items!!.eid, endReason)
            UserSessionQueueHelper(activity).removeFromQueue(items.eid, false)
            Utils.cancelCallNotification(activity)
            activity.startActivity(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            activity.finishAffinity()
        }

    }

}

package com.valmedor.communication.ui

import android.app.Activity
import android.content.Intent
import app.click.CallCheckFailureListener
import app.click.LoadingDialogDismisser
import app.click.OnCallCheckResultHandler
import app.click.RoomCheckFailureListener
import app.click.RoomCheckResultHandler
import com.valmedor.AppController
import com.valmedor.activities.MainActivity
import com.valmedor.model.enums.OperationType
import com.valmedor.model.response.CheckBlockedUser
import com.valmedor.model.response.Items
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.ui.LoadingDialog
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.showMessageDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.jvm.internal.Ref

/**
 * Checks, before a chat, video call or audio call with an expert starts, that the user is not
 * already on a call ("OnCall" node), has no open session of that kind (Firebase), and is not
 * blocked by the expert (block-check API). The outcome goes to [dataListener] and, when set, to
 * [userBlockCheckListener].
 */
class UserBlockCheckingOptimized(
    val activity: Activity,
    val dataListener: DataListenerForBlockedUsers
) {
    var loadingDialog: LoadingDialog? = null
    var userBlockCheckListener: UserBlockCheckListener? = null
    var roomId: String? = ""
    var lastRoomId: String? = ""
    var lastRoomKey: String? = ""

    private fun userId(): Int = AppPref.getIntPref(activity, "user_id")

    /**
     * Entry point: the "OnCall" entry of the user is read first; the room check of the operation
     * follows whether or not it exists.
     */
    fun checkExistingRooms(expertId: Int, items: Items, chargeType: Int, fromNavigation: Int, operationType: Int, existingRoom: Boolean) {
        AppController.getInstance().logger.writeLog("PDS:", " CHECK ROOMS for $expertId operation $operationType")
        currentOperation = operationType
        currentExpertId = expertId
        currentChargeType = chargeType
        currentFromNavigation = fromNavigation
        Constants.isResultReceivedForEarlierBlockCheck = false
        val uid = userId()
        val callId = Ref.IntRef()
        val onCallHandler = OnCallCheckResultHandler(uid, expertId, chargeType, fromNavigation, this, items, callId, existingRoom)
        AppController.getInstance().rootReference.child("OnCall").child(uid.toString()).get()
            .addOnSuccessListener { onCallHandler(it) }
            .addOnFailureListener(RoomCheckFailureListener(uid, expertId, chargeType, fromNavigation, this, items, callId, existingRoom))
    }

    private var currentOperation = OperationType.CHAT.value
    private var currentExpertId = 0
    private var currentChargeType = 0
    private var currentFromNavigation = 0

    /**
     * Chat reads the user's "rooms", video the user's "videoInvite" entry, audio the user's
     * "invites"; an existing entry shows the "already exists" dialog.
     */
    fun checkOperationAfterOnCall(userId: Int, items: Items, expertId: Int, chargeType: Int, fromNavigation: Int, callId: Int, existingRoom: Boolean) {
        AppController.getInstance().logger.writeLog("UserBlockOptimized", "callId: $callId operation: $currentOperation")
        val kind = when (currentOperation) {
            OperationType.CHAT.value -> 0
            OperationType.VIDEOCALL.value -> 1
            else -> 2
        }
        val ref = when (kind) {
            0 -> AppController.getInstance().usersReference.child(userId.toString()).child("rooms")
            1 -> AppController.getInstance().rootReference.child("videoInvite").child(userId.toString())
            else -> AppController.getInstance().usersReference.child(userId.toString()).child("invites")
        }
        ref.get()
            .addOnSuccessListener(RoomCheckResultHandler(userId, expertId, chargeType, fromNavigation, kind, this, items, existingRoom))
            .addOnFailureListener(CallCheckFailureListener(userId, expertId, chargeType, fromNavigation, kind, this, items, existingRoom))
    }

    fun proceedWithChat(userId: Int, items: Items, expertId: Int, chargeType: Int, fromNavigation: Int, existingRoom: Boolean) =
        checkBlocked(items, expertId, chargeType, fromNavigation, OperationType.CHAT.value, existingRoom)

    fun proceedWithVideoCall(userId: Int, items: Items, expertId: Int, chargeType: Int, fromNavigation: Int, existingRoom: Boolean) =
        checkBlocked(items, expertId, chargeType, fromNavigation, OperationType.VIDEOCALL.value, existingRoom)

    fun proceedWithAudioCall(userId: Int, items: Items, expertId: Int, chargeType: Int, fromNavigation: Int, existingRoom: Boolean) =
        checkBlocked(items, expertId, chargeType, fromNavigation, currentOperation, existingRoom)

    /**
     * Asks the block-check API whether the expert blocked this user. A blocked user gets the
     * block message and onUserBlocked; otherwise (and when the check fails) the caller proceeds.
     * The room-check handlers pass their ids in differing orders, so the values stored by
     * checkExistingRooms are used.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun checkBlocked(items: Items, expertId: Int, chargeType: Int, fromNavigation: Int, operationType: Int, existingRoom: Boolean) {
        val psychicId = if (items.eid != 0) items.eid else currentExpertId
        val chargeType = currentChargeType
        val fromNavigation = currentFromNavigation
        val api = RetrofitFactory.createAuthRetrofit(activity).create(ApiInterface::class.java)
        api.isCustomerBlockedCall(psychicId).enqueue(object : Callback<CheckBlockedUser> {
            override fun onResponse(call: Call<CheckBlockedUser>, response: Response<CheckBlockedUser>) {
                val body = response.body()
                val blocked = body != null && body.isSuccess && body.result?.isBlockedCustomer == true
                finish(items, psychicId, chargeType, fromNavigation, operationType, existingRoom, blocked)
            }

            override fun onFailure(call: Call<CheckBlockedUser>, t: Throwable) {
                AppController.getInstance().logger.writeDebugLog("UserBlockOptimized", "" + t)
                finish(items, psychicId, chargeType, fromNavigation, operationType, existingRoom, false)
            }
        })
    }

    private fun finish(items: Items, psychicId: Int, chargeType: Int, fromNavigation: Int, operationType: Int, existingRoom: Boolean, blocked: Boolean) {
        activity.runOnUiThread {
            LoadingDialogDismisser(this, 3).run()
            Constants.isResultReceivedForEarlierBlockCheck = true
            Constants.CurrentOperationIsBlocked = blocked
            if (blocked) {
                val message = if (operationType == OperationType.CHAT.value) R.string.user_block_chat else R.string.user_block_call
                showMessageDialog(activity, activity.resources.getString(message, items.edn))
                userBlockCheckListener?.onUserBlocked()
            } else {
                userBlockCheckListener?.onStatusChecked(items.ost, 0f, true)
            }
            dataListener.onDataAvailability(null, !blocked, psychicId, chargeType, fromNavigation, operationType, existingRoom)
        }
    }

    /**
     * Tells the user a session of this kind is already open, then takes them home to it.
     */
    fun showRoomExistsDialog(userId: Int, activity: Activity, roomId: String?, message: String) {
        AppController.getInstance().logger.writeLog("UserBlockOptimized", "room exists for $userId: $roomId")
        activity.runOnUiThread {
            android.app.AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    this.activity.startActivity(Intent(activity, MainActivity::class.java))
                    this.activity.finishAffinity()
                }
                .show()
        }
    }

    /**
     * Told the outcome of the check: a block, or the expert status with the charge and whether the
     * user can continue.
     */
    interface UserBlockCheckListener {
        fun onUserBlocked()

        fun onStatusChecked(status: Int, amount: Float, balanceSufficient: Boolean)
    }
}

/*
 * Handles the reply to the on-call check. When the snapshot exists, it reads the call id into the
 * shared IntRef and the room id into the checker, then tracks a "Busy" event. Either way it
 * finishes by calling checkOperationAfterOnCall. It returns Unit typed as Any to fit its function
 * type.
 */
package app.click

import com.google.firebase.database.DataSnapshot
import com.valmedor.AppController
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.communication.ui.UserBlockCheckingOptimized
import com.valmedor.model.response.Items
import kotlin.jvm.internal.Ref

class OnCallCheckResultHandler(
    val callerId: Int,
    val calleeId: Int,
    val index: Int,
    val mode: Int,
    val checker: UserBlockCheckingOptimized,
    val items: Items,
    val callId: Ref.IntRef,
    val enabled: Boolean,
) : (DataSnapshot) -> Any {

    override fun invoke(it: DataSnapshot): Any {
        val callIdRef = callId
        val c = checker
        val cid = callerId
        with(c) {
            AppController.getInstance().logger.writeLog(
                "PDS:",
                " after CHECK ROOMS CALL response"
            )

            if (it.exists()) {
                c.fill0RoomId(it)
                CleverTapTrackingEvent.trackCITSubmit(activity, "Busy")
            } else {
                AppController.getInstance().logger.writeLog(
                    "UserBlockOptimized",
                    "OnCall not exists"
                )
            }
            // Runs after both branches and reads callIdRef.element here, so it sees a freshly
            // parsed id or, when no data exists, whatever the ref already held.
            checkOperationAfterOnCall(
                cid,
                items,
                calleeId,
                index,
                mode,
                callIdRef.element,
                enabled
            )

        }
        return Unit
    }

    private fun UserBlockCheckingOptimized.fill0RoomId(it: DataSnapshot) {
        AppController.getInstance().logger.writeLog(
            "UserBlockOptimized",
            "OnCall exists"
        )
        AppController.getInstance().logger.writeLog(
            "UserBlockOptimized",
            "it: $it"
        )
        val onCallHM = it.value
        AppController.getInstance().logger.writeLog(
            "UserBlockOptimized",
            "onCallHM: $onCallHM"
        )
        // The value must be a map whose "CallID" entry, as text, parses as an Int. A missing key
        // becomes "null" and throws NumberFormatException. A non-map value throws
        // ClassCastException.
        callId.element = (onCallHM as HashMap<String, Any>)["CallID"].toString().toInt()
        AppController.getInstance().logger.writeDebugLog(
            "UserBlockOptimized",
            "callId: ${callId.element}"
        )
        // Each child overwrites roomId, so the last child's id wins. A child without "id" stores
        // the text "null".
        it.children.forEach {
            roomId = it.child("id").value.toString()
        }
        AppController.getInstance().logger.writeLog(
            "UserBlockOptimized",
            "roomID: $roomId"
        )
    }
}

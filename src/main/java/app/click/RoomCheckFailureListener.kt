/*
 * Lets the flow continue when the room check fails: it logs the failure, then calls
 * checkOperationAfterOnCall with the call id held in the shared IntRef at that moment, so no room
 * data is gathered first.
 */
package app.click

import com.google.android.gms.tasks.OnFailureListener
import com.valmedor.AppController
import com.valmedor.communication.ui.UserBlockCheckingOptimized
import com.valmedor.model.response.Items
import kotlin.jvm.internal.Ref

class RoomCheckFailureListener(
    val callerId: Int,
    val calleeId: Int,
    val mode: Int,
    val index: Int,
    val checker: UserBlockCheckingOptimized,
    val items: Items,
    val callId: Ref.IntRef,
    val enabled: Boolean,
) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        AppController.getInstance().logger.writeLog(
            "PDS:",
            "  CHECK ROOMS response ddOnFailureListener"
        )
        val callIdRef = callId
        val c = checker
        val cid = callerId
        with(c) {
            // The ref is read only now, so any call id written into it earlier is what gets passed
            // on.
            checkOperationAfterOnCall(
                cid,
                items,
                calleeId,
                mode,
                index,
                callIdRef.element,
                enabled
            )
        }

    }
}

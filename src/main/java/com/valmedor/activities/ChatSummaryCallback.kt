/*
 * Handles the reply to an ApiResponse request made for EvneVikNewActivity: both outcomes dismiss
 * the activity's loading dialog. A successful reply also deletes the room's node under
 * /room-metadata/ in Firebase Realtime Database, writes a log line and shows a toast. It reads
 * roomId, logTag and loadingDialog from the activity, so these must be set before the call
 * returns.
 */
package com.valmedor.activities

import android.widget.Toast
import com.google.firebase.database.FirebaseDatabase
import com.valmedor.AppController
import com.valmedor.rest.classes.ApiResponse
import com.valmedor.tarot.card.reading.numerology.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChatSummaryCallback(
    private val activity : EvneVikNewActivity,
) : Callback<ApiResponse> {

    override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
        if (activity.loadingDialog.isShowing) activity.loadingDialog
            .dismiss()
    }

    /**
     * Retrofit calls this for any HTTP status; only a successful status clears the room and shows
     * the success toast.
     */
    override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
        if (activity.loadingDialog.isShowing) activity.loadingDialog
            .dismiss()
        if (!response.isSuccessful) return

        // With an empty roomId the delete is skipped, but the log line and toast still run.
        if (activity.roomId.isNotEmpty()) {
            val dbRef = FirebaseDatabase.getInstance().getReference(
                "/room-metadata/"
            )
                .child(activity.roomId)
            // removeValue runs asynchronously and is not awaited, so the toast can appear before
            // the delete finishes.
            dbRef
                .removeValue()

        }
        AppController.getInstance().logger.writeLog(activity.logTag, "ExistingRoomCleared&Proceed")

        Toast.makeText(activity, R.string.chat_ended_successfully, Toast.LENGTH_SHORT)
            .show()
    }
}

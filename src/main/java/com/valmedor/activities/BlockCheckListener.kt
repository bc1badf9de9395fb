/*
 * Handles the result of the user-block check before leaving the expert profile. A positive charge
 * value cm is written to the rate field for the chosen operation (chat, call, audio or video call)
 * on the profile item. The item is then attached as JSON and the prepared intent is launched.
 */
package com.valmedor.activities

import android.content.Intent
import com.google.gson.Gson
import com.valmedor.communication.ui.UserBlockCheck
import com.valmedor.model.enums.OperationType

class BlockCheckListener(
    private val op: Int,
    private val ctx: PsyDetailActivity,
    private val targetIntent: Intent
) : UserBlockCheck.UserBlockCheckListener {

    override fun onCheckComplete(cm: Float) {
        val activity = ctx
        // A zero or negative cm leaves every rate on the item unchanged.
        if (cm > 0.0f) {
            val chatVal = OperationType.CHAT.value
            val callVal = OperationType.CALL.value
            if (op == chatVal) {
                (activity.fallbackItems ?: activity.expertItems)?.chchr = cm
            }
            if (op == callVal) {
                (activity.fallbackItems ?: activity.expertItems)?.clchr = cm
            }
            if (op == OperationType.AUDIOCALL.value) {
                (activity.fallbackItems ?: activity.expertItems)?.aclchr = cm
            }
            if (op == OperationType.VIDEOCALL.value) {
                (activity.fallbackItems ?: activity.expertItems)?.vclchr = cm
            }
        }

        // fallbackItems wins, and expertItems is serialized only when fallbackItems is null; with
        // both null no psy_model extra is added.
        activity.fallbackItems?.let {
            targetIntent.putExtra("psy_model", Gson().toJson(activity.fallbackItems))
        } ?: activity.expertItems?.let {
            targetIntent.putExtra("psy_model", Gson().toJson(activity.expertItems))
        }

        activity.startActivity(targetIntent)
        // Finishing removes the profile screen, so going back does not return to it.
        activity.finish()
    }
}

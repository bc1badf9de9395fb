/*
 * Handles the result of a user block check. A positive charge is stored on the activity's selected
 * psychic, in the field that matches type. The psychic is then put into the intent as JSON under
 * "psy_model", and the intent is started.
 */
package com.valmedor.garlanix.activity

import android.content.Intent
import com.google.gson.Gson
import com.valmedor.communication.ui.UserBlockCheck

internal class BlockCheckListener(
    private val type: Int,
    private val activity: GarlaNixActivity,
    private val intent: Intent
) : UserBlockCheck.UserBlockCheckListener {

    override fun onCheckComplete(charge: Float) {
        // A charge of zero or less, or a type other than 1, 3, 10 or 12, changes nothing, but the
        // intent still starts.
        if (charge > 0) {
            if (type == 1) {
                activity.selectedPsychic.chchr = charge
            }
            if (type == 3) {
                activity.selectedPsychic.clchr = charge
            }
            if (type == 10) {
                activity.selectedPsychic.vclchr = charge
            }
            if (type == 12) {
                activity.selectedPsychic.aclchr = charge
            }
        }
        val json = Gson().toJson(activity.selectedPsychic)
        intent.putExtra("psy_model", json)
        activity.startActivity(intent)
    }
}

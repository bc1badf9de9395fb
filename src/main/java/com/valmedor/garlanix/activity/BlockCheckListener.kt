package com.valmedor.garlanix.activity

import android.content.Intent
import com.google.gson.Gson
import com.valmedor.communication.ui.UserBlockCheck

internal class BlockCheckListener(
    private val type: Int,
    private val activity: GarlaNixActivity,
    private val intent: Intent
) : UserBlockCheck.UserBlockCheckListener {

    /**
     * A positive charge replaces the rate field for type 1, 3, 10 or 12; otherwise the rates stay
     * unchanged.
     */
    override fun onCheckComplete(charge: Float) {
        if (charge > 0) {
            if (type == 1) {
                activity.psyModelItems2.chchr = charge
            }
            if (type == 3) {
                activity.psyModelItems2.clchr = charge
            }
            if (type == 10) {
                activity.psyModelItems2.vclchr = charge
            }
            if (type == 12) {
                activity.psyModelItems2.aclchr = charge
            }
        }
        // Serialised after the update so the new charge travels in psy_model.
        val json = Gson().toJson(activity.psyModelItems2)
        intent.putExtra("psy_model", json)
        activity.startActivity(intent)
    }
}

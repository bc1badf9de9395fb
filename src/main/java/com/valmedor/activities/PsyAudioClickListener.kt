/*
 * One listener type serves several controls of the audio call screen. The action fixed at
 * construction chooses the behaviour, and the clicked view is not consulted. The numbered actions
 * switch layout panels, go back, or act on the bound audio call service. Any other value offers
 * the exit popup only when a network is available.
 */
package com.valmedor.activities

import android.view.View
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showTitledMessageDialog

// ── PsyAudioClickListener ────────────────────────────────────────────────────
// Handles the click actions of PsyAudioCallActivity, selected by action.

class PsyAudioClickListener(
    private val activity: PsyAudioCallActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.binding.llPlan.visibility = View.VISIBLE
                activity.binding.rlPaymentMethods.visibility = View.GONE
            }

            1 -> {
                activity.onBackPressed()
            }

            2 -> {
                // With no service bound, the click is ignored.
                activity.audioCallService?.toggleSpeaker()
            }

            3 -> {
                // Mute mic toggle
                activity.audioCallService?.let { service ->
                    service.zegoEngine?.let { engine ->
                        val isMuted = engine.isMicrophoneMuted
                        // This reads the current mute state and sets its opposite.
                        // updateNotification still runs when the engine is null, as long as the
                        // service exists.
                        service.zegoEngine?.muteMicrophone(!isMuted)
                    }
                    service.updateNotification()
                }
            }

            else -> {
                if (isNetworkAvailable(activity)) {
                    activity.showExitPopUp()
                } else {
                    showTitledMessageDialog(
                        activity,
                        activity.getString(R.string.no_internet_title),
                        activity.getString(R.string.no_internet_desc)
                    )
                }
            }
        }
    }
}

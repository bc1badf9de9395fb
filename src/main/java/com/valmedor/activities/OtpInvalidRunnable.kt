/*
 * Posted when the typed OTP does not match: dismisses the activity's progress dialog and shows an
 * invalid-code toast.
 */
package com.valmedor.activities

import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.showToast

class OtpInvalidRunnable(private val activity: CallRequestFormActivity) : Runnable {

	override fun run() {
		activity.dialog.dismiss()
		activity.showToast(activity.getString(R.string.please_enter_valid_otp))
	}
}

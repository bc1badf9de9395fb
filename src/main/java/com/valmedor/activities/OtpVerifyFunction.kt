package com.valmedor.activities

/**
 * Okay action of the error dialogs shown when signing in after the OTP check fails
 * (OtpVerifyCompleteListener modes 1 and 2, OtpFailureListener modes 0 and 3): every mode leaves
 * the OTP screen for the login screen, where the user can start again.
 */
class OtpVerifyFunction(val activity: OtpVerifyActivity, val mode: Int) : () -> Unit {
    override fun invoke() {
        activity.openHomeScreen()
    }
}

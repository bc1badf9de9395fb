/*
 * Token-refresh callback for the password change: after a successful refresh it resubmits the
 * password form, and when the token has expired it logs the user out.
 */
package com.valmedor.activities.newdesign

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus

internal class PasswordChangeProceed(private val activity: AccountSettingsNew) : AccessTokenStatus.Proceed {
    override fun onCall() {
        activity.submitPasswordChange()
    }

    override fun expired() {
        MainActivity.logOut(activity.userInfo!!.user.userId, activity)
    }
}

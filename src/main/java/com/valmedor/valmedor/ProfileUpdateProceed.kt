/*
 * Acts on the outcome of an access-token check before a profile update. On expiry it logs the user
 * out with the stored login type. Otherwise it rebuilds the profile from the account JSON saved
 * under "login_info", sends it through the activity's API view model, and then observes the update
 * live data with the activity's own observer.
 */
package com.valmedor.valmedor

import com.valmedor.util.SharedSteps
import com.valmedor.activities.BaseActivity
import com.valmedor.activities.MainActivity
import com.valmedor.model.request.DisplayProfileEditorViewModel
import com.valmedor.model.response.AccountViewModel
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref

internal class ProfileUpdateProceed(private val activity: ParentAdActivity) : AccessTokenStatus.Proceed {
    /**
     * Assumes the activity is also a BaseActivity; any other type fails the cast.
     */
    override fun expired() {
        MainActivity.logOut(
            (activity as BaseActivity).userInfo.user.loginType, activity
        )
    }

    override fun onCall() {
        val loginInfo = AppPref.getStringPref(activity, "login_info")
        val accountViewModel = SharedSteps.fromJson(AccountViewModel::class.java, loginInfo) as AccountViewModel
        var email = ""
        // The saved account's email wins. Otherwise the shared-preference email is used only when
        // it is non-blank, and anything else leaves the email empty.
        email = if (accountViewModel.user.email != null) {
            accountViewModel.user.email
        } else {
            if (SharedPrefUtil.getInstance(activity).userEmail != null && !SharedPrefUtil.getInstance(
                    activity
                ).userEmail.isNullOrBlank()
            ) {
                SharedPrefUtil.getInstance(activity).userEmail
            } else {
                ""
            }
        }
        // Any exception, including a null gender or place of birth hitting the !! assertions, is
        // printed. In that case the request is not sent and no observer is attached.
        try {
            activity.apiViewModel.updateUserProfileData(
                DisplayProfileEditorViewModel(
                    email,
                    accountViewModel.user.name,
                    accountViewModel.user.name,
                    "",
                    accountViewModel.user.dateOfBirth,
                    accountViewModel.user.gender!!,
                    accountViewModel.user.placeOfBirth!!,
                    "",
                    "",
                    "",
                    0,
                    0,
                    "",
                    "",
                    "",
                    accountViewModel.user.zodiacId,
                    0
                )
            )
            // Observation starts only after the request is issued and is bound to the activity's
            // lifecycle.
            activity.apiViewModel.updateProfileLiveData.observe(activity, activity.updateProfileObserver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

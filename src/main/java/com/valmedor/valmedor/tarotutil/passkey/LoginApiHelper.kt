/*
 * Starts a passkey login as soon as it is constructed: the init block obtains two activity-scoped
 * view models, then calls the activity's externalLoginApiCall with login type "PASSKEY".
 */
package com.valmedor.valmedor.tarotutil.passkey

import androidx.lifecycle.ViewModelProvider
import com.clevertap.android.sdk.Utils
import com.google.gson.JsonObject
import com.valmedor.valmedor.ParentAdActivity
import com.valmedor.valmedor.models.GetExternalUserLogin
import com.valmedor.valmedor.viewmodel.OnLoggedInViewModel
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.viewmodel.GetLastTransactionDetailViewModel

class LoginApiHelper(
    val mActivity: ParentAdActivity,
    email: String?,
    phoneNumber: String?,
    loginDetails: JsonObject?,
    loginOtp: JsonObject?,
    loginWithExistingGoogle: Boolean,
    oneTapType: Int,
    oneTapSubType: Int,
    tapConfigType: Int
) : GetExternalUserLogin {

    /**
     * ViewModelProvider(mActivity) returns the instances held for the activity, so these view
     * models are shared with anything else scoped to it.
     */
    init {
        val onLoggedInViewModel: OnLoggedInViewModel =
            ViewModelProvider(mActivity)[OnLoggedInViewModel::class.java]
        val getLastTransactionDetailViewModel: GetLastTransactionDetailViewModel =
            ViewModelProvider(mActivity)[GetLastTransactionDetailViewModel::class.java]

        Utils.runOnUiThread { }

        // A null email or phone number is sent as an empty string; the country code is read from
        // SharedPrefUtil.
        val userEmail = email ?: ""
        val countryCode = SharedPrefUtil.getCountryCode(mActivity)
        // This helper is passed as the GetExternalUserLogin argument, and the empty strings fill
        // fixed positional slots.
        mActivity.externalLoginApiCall(
            this,
            mActivity,
            "PASSKEY",
            "",
            userEmail,
            "",
            "",
            "",
            oneTapType,
            oneTapSubType,
            countryCode,
            phoneNumber ?: "",
            loginDetails,
            loginOtp
        )
    }
}

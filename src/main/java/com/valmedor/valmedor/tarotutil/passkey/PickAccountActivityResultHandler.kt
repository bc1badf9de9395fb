/*
 * Starts passkey sign-in from a server challenge and falls back to passkey registration when no
 * credential exists. signInWithPassKey builds the get-credential options and runs the request on a
 * background dispatcher. On success the returned JSON is passed to LoginApiHelper. On the
 * no-credential error it launches accountPickerLauncher, whose result AccountPickerResultCallback
 * handles using this object's fields. The launcher and the isNewUser, sourceId, screenId and
 * loginType fields should be set before calling signInWithPassKey, because both paths read them.
 */
package com.valmedor.valmedor.tarotutil.passkey

import android.accounts.AccountManager
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPublicKeyCredentialOption
import com.clevertap.android.sdk.Utils
import com.google.gson.JsonParser
import com.valmedor.valmedor.ParentAdActivity
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.viewmodel.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PickAccountActivityResultHandler(
    val mActivity: ParentAdActivity,
    val viewModel: LoginViewModel
) {
    /**
     * Stays null until assigned; if it is unassigned, the ?. call in onError skips the launch and
     * the fallback does nothing.
     */
    var accountPickerLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * This field and the three below are passed unchanged to LoginApiHelper on both the sign-in
     * and registration paths.
     */
    var isNewUser: Boolean = false
    var sourceId: Int = 0
    var screenId: Int = 0
    var loginType: Int = 0

    /**
     * The challenge is inserted raw into the JSON text, so it must already be a JSON value such as
     * a quoted string; otherwise the options are invalid JSON.
     */
    fun signInWithPassKey( challenge: String) {
        val passKeyAuthenticationListener: PassKeyAuthentication.PassKeyAuthenticationListener =
            object : PassKeyAuthentication.PassKeyAuthenticationListener {
                override fun onError(error: String) {
                    // Only the no-credential error opens the account picker so a passkey can be
                    // registered; every other error hides the progress dialog.
                    if (error == "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL") {
                        // No stored passkey: let the user pick a Google account instead
                        val allowedAccountTypes = arrayOf("com.google")
                        // The chooser lists only Google accounts; all other arguments are left
                        // null.
                        val intent = AccountManager.newChooseAccountIntent(
                            null, null, allowedAccountTypes, null, null, null, null
                        )
                        accountPickerLauncher?.launch(intent)
                    } else {
                        // Callbacks come from the background coroutine, so the dismissal is posted
                        // to the UI thread.
                        Utils.runOnUiThread {
                            this@PickAccountActivityResultHandler.stopProgressBar(
                                mActivity
                            )
                        }
                    }
                }

                override fun onSuccess(response: String) {
                    Utils.runOnUiThread {
                        this@PickAccountActivityResultHandler.stopProgressBar(
                            mActivity
                        )
                    }
                    // The whole response is parsed as an object and passed in the fifth argument,
                    // with no credential in the fourth.
                    val jsonObject =
                        JsonParser.parseString(response).asJsonObject
                    LoginApiHelper(
                        mActivity,
                        null,
                        "",
                        null,
                        jsonObject,
                        isNewUser,
                        sourceId,
                        screenId,
                        loginType
                    )
                }
            }
        val passKeyAuthentication = PassKeyAuthentication(mActivity, passKeyAuthenticationListener)
        // An empty allowCredentials list lets any discoverable credential for the rpId be offered,
        // and the WebAuthn timeout is given in milliseconds.
        val options =
            "{\n" +
                    "  \"challenge\": $challenge,\n" +
                    "  \"allowCredentials\": [\n" +
                    "    \n" +
                    "  ],\n" +
                    "  \"timeout\": 1800000,\n" +
                    "  \"userVerification\": \"required\",\n" +
                    "  \"rpId\": \"passkey-rp.example\"\n" +
                    "}"
        val getPublicKeyCredentialOption = GetPublicKeyCredentialOption(options)
        val credentialsList = listOf(getPublicKeyCredentialOption)
        val getCredentialRequest =
            GetCredentialRequest(credentialOptions = credentialsList, preferImmediatelyAvailableCredentials = true)
        // The request runs on Dispatchers.Default in a scope not tied to the activity, which is
        // why both listener paths post UI work back to the main thread.
        CoroutineScope(Dispatchers.Default).launch { passKeyAuthentication.signInWithPassKey(getCredentialRequest) }
    }

    /** Hides the progress dialog shown while the passkey request runs. */
    fun stopProgressBar(activity: ParentAdActivity) {
        // Skips the dismissal once the activity is finishing.
        if (!activity.isFinishing) TarotUtils.dismissProgress()
    }
}

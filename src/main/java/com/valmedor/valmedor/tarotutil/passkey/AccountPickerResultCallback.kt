/*
 * Handles the account picker's result by registering a new passkey for the chosen Google account.
 * A picked account is sent as the Subject of a challenge request to the handler's view model, and
 * the flow is collected so that a progress dialog shows during loading. A successful response is
 * turned into creation options for passkey creation. A created credential is passed with the
 * picked email to LoginApiHelper. All context comes from the PickAccountActivityResultHandler: the
 * activity, the view model and the isNewUser, sourceId, screenId and loginType values. Those
 * values must be set before the picker returns.
 */
package com.valmedor.valmedor.tarotutil.passkey

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.valmedor.api.ReqResponse
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Callback for the picker launched from PickAccountActivityResultHandler; it keeps no state of its
 * own.
 */
class AccountPickerResultCallback(
    val handler: PickAccountActivityResultHandler
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val data: Intent? = result.data
        // An OK result code and a non-null Intent are both required; any other combination goes to
        // the toast at the end.
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            // The user selected an account
            val selectedEmail = data.getStringExtra("authAccount")
            // A non-blank fixed subject would take precedence over the picked account
            val subject = if ("".isNotBlank()) "" else selectedEmail

            // Request body for the challenge call; a null email is sent as an empty Subject rather
            // than being left out.
            val paramsPasskey = hashMapOf<String, Any>()
            paramsPasskey["Subject"] = subject ?: ""
            paramsPasskey["Platform"] = 1

            // Collection runs in the activity's lifecycle scope, so it is cancelled when the
            // activity is destroyed; flowOn moves only the upstream work to IO, while these
            // branches stay on the main dispatcher that the dialog and toasts need.
            handler.mActivity.lifecycleScope.launch {
                handler.viewModel.generateChallengeApi(paramsPasskey)
                    .flowOn(Dispatchers.IO)
                    .collect { response ->
                        when (response) {
                            is ReqResponse.LOADING -> TarotUtils.showProgress(
                                handler.mActivity,
                                handler.mActivity.resources.getString(R.string.please_wait)
                            )
                            is ReqResponse.ERROR -> {
                                // Both the ERROR and SUCCESS branches dismiss the dialog opened by
                                // LOADING, so it closes once the request finishes.
                                TarotUtils.dismissProgress()
                                Toast.makeText(
                                    handler.mActivity,
                                    "Something went wrong",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            is ReqResponse.SUCCESS<*> -> {
                                TarotUtils.dismissProgress()
                                // A SUCCESS with a null body gets the same toast as an ERROR.
                                response.response?.let {
                                    // The whole response object is serialized back to JSON and
                                    // passed unchanged as the creation request's requestJson.
                                    val options = Gson().toJson(it)

                                    val passKeyAuthenticationListener: PassKeyAuthentication.PassKeyAuthenticationListener =
                                        object : PassKeyAuthentication.PassKeyAuthenticationListener {
                                            override fun onError(error: String) {}

                                            // The response must be a JSON object whose
                                            // registrationResponseJson field holds a JSON string,
                                            // which is parsed a second time; a missing field or
                                            // malformed text throws here.
                                            override fun onSuccess(response: String) {
                                                val jsonObject =
                                                    JsonParser.parseString(response).asJsonObject
                                                val credentialJsonString =
                                                    jsonObject["registrationResponseJson"].asString
                                                val credential = JsonParser.parseString(credentialJsonString)
                                                    .asJsonObject
                                                credential.toString()
                                                // The username comes from the picked email, not from
                                                // the Subject sent to the server; null becomes
                                                // empty.
                                                val username = selectedEmail ?: ""
                                                // The registration credential goes in the fourth
                                                // argument with null in the fifth, the reverse of
                                                // the sign-in path in
                                                // PickAccountActivityResultHandler.
                                                LoginApiHelper(
                                                    handler.mActivity,
                                                    username,
                                                    "",
                                                    credential,
                                                    null,
                                                    handler.isNewUser,
                                                    handler.sourceId,
                                                    handler.screenId,
                                                    handler.loginType
                                                )
                                            }
                                        }
                                    val passKeyAuthentication = PassKeyAuthentication(
                                        handler.mActivity,
                                        passKeyAuthenticationListener
                                    )

                                    val createPublicKeyCredentialRequest =
                                        CreatePublicKeyCredentialRequest(
                                            requestJson = options,
                                            preferImmediatelyAvailableCredentials = true
                                        )

                                    // Creation runs in a new IO scope that is not tied to the
                                    // activity's lifecycle, so it continues even if the activity
                                    // is destroyed.
                                    CoroutineScope(Dispatchers.IO).launch {
                                        passKeyAuthentication.createPasskey(
                                            request = createPublicKeyCredentialRequest
                                        )
                                    }
                                }
                                    ?: Toast.makeText(
                                        handler.mActivity,
                                        "Something went wrong",
                                        Toast.LENGTH_SHORT
                                    ).show()
                            }
                        }
                    }
            }
        } else {
            // Any result other than OK with data, not only an explicit cancel, shows this message.
            Toast.makeText(handler.mActivity, "Account selection cancelled", Toast.LENGTH_SHORT).show()
        }
    }
}

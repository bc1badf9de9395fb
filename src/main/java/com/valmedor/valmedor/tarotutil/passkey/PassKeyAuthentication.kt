/*
 * Wraps the AndroidX Credential Manager to register a passkey or sign in with one, reporting
 * results to a PassKeyAuthenticationListener as strings. Each public method launches a coroutine
 * in the activity's lifecycleScope, so the suspend calls return immediately to the caller and are
 * cancelled when the activity is destroyed. Success yields JSON text; a caught credential
 * exception yields its type string.
 */
package com.valmedor.valmedor.tarotutil.passkey

import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.PasswordCredential
import androidx.credentials.CustomCredential
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.CreateCredentialCancellationException
import androidx.credentials.exceptions.CreateCredentialCustomException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialInterruptedException
import androidx.credentials.exceptions.CreateCredentialProviderConfigurationException
import androidx.credentials.exceptions.CreateCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.valmedor.valmedor.ParentAdActivity
import kotlinx.coroutines.launch

class PassKeyAuthentication(
    private val mActivity: ParentAdActivity,
    private val passKeyAuthenticationListener: PassKeyAuthenticationListener
) {
    /**
     * Created once from the activity and reused by both flows.
     */
    private val credentialManager = CredentialManager.create(mActivity)

    /**
     * Both callbacks are invoked from the lifecycleScope coroutine, which runs on the main thread.
     */
    interface PassKeyAuthenticationListener {
        fun onSuccess(result: String)
        fun onError(s: String)
    }


    /**
     * Only CreateCredentialException subtypes are caught, so any other exception escapes the
     * launched coroutine.
     */
    fun createPasskey(
        request: CreatePublicKeyCredentialRequest
    ) {
        mActivity.lifecycleScope.launch {
            try {
                val result = credentialManager.createCredential(
                    context = mActivity,
                    request = request
                )
                // The whole response object is serialized by Gson reflection, so the JSON shape
                // follows that class's field names.
                val gson = Gson()
                val data = gson.toJson(result)
                passKeyAuthenticationListener.onSuccess(data)

            } catch (e: CreateCredentialException) {
                // Every branch is empty, so each subtype, including user cancellation, ends in the
                // same onError call below.
                when (e) {
                    is CreatePublicKeyCredentialDomException -> {
                    }

                    is CreateCredentialCancellationException -> {
                        // The user intentionally canceled the operation and chose not
                        // to register the credential.
                    }

                    is CreateCredentialInterruptedException -> {

                    }

                    is CreateCredentialProviderConfigurationException -> {
                    }

                    is CreateCredentialUnknownException -> {
                    }

                    is CreateCredentialCustomException -> {
                    }

                    else -> {
                    }
                }
                passKeyAuthenticationListener.onError(e.type)
                e.message
            }
        }
    }

    /**
     * Signs in with a stored credential; only GetCredentialException is caught, and its type
     * string goes to onError.
     */
    fun signInWithPassKey(request: GetCredentialRequest) {
        mActivity.lifecycleScope.launch {
            try {
                val result = credentialManager.getCredential(
                    request = request,
                    context = mActivity,
                )
                // Only a PublicKeyCredential reaches onSuccess, with its
                // authenticationResponseJson; password, custom and other credentials finish
                // without calling either listener method.
                when (val credential = result.credential) {
                    is PublicKeyCredential -> {
                        val responseJson = credential.authenticationResponseJson
                        passKeyAuthenticationListener.onSuccess(responseJson)
                    }

                    is PasswordCredential -> {
                        val username = credential.id
                        val password = credential.password
                    }

                    is CustomCredential -> {
                    }

                    else -> {
                        // Catch any unrecognized credential type here.
                    }
                }
            } catch (e: GetCredentialException) {
                passKeyAuthenticationListener.onError(e.type)
                e.message
            }
        }
    }


}

/*
 * Drives the OAuth login. initSdk registers a callback that relays SDK results to the
 * TrueCallerInterface and reports whether the flow is usable. startOAuthLogin sets state, scopes
 * and a PKCE challenge, then asks for an authorization code. requestToken sends that code with the
 * stored verifier to the view model. startOAuthLogin must run first, since codeVerifier links the
 * two calls, and the answers come back through two observers built on this instance.
 */
package com.valmedor.util

import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.valmedor.AppController
import com.valmedor.model.request.TrueCallerTokenRequestModel
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.obromex.android.sdk.oAuth.TcOAuthCallback
import com.obromex.android.sdk.oAuth.TcOAuthData
import com.obromex.android.sdk.oAuth.TcOAuthError
import com.obromex.android.sdk.oAuth.TcSdk
import com.obromex.android.sdk.oAuth.TcSdkOptions
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Locale
import java.io.UnsupportedEncodingException

class TrueCallerUtils(
    @JvmField val context: AppCompatActivity,
    @JvmField val trueCallerInterface: TrueCallerInterface,
    @JvmField val activity: AppCompatActivity,
    @JvmField val apiViewModel: ApiViewModel
) {
    @JvmField
    var trueCallerCode = ""
    /**
     * Set only by startOAuthLogin, so a token request made before it sends an empty verifier.
     */
    private var codeVerifier = ""

    fun initSdk() {
        val trueScope = TcSdkOptions.Builder(context, tcOAuthCallback)
            .footerType(8)
            .build()

        TcSdk.init(trueScope)

        val isUsable = TcSdk.getInstance().isOAuthFlowUsable
        AppController.getInstance().logger.writeDebugLog("TrueCaller", "isUsable: $isUsable")
        // The persisted locale is applied only when the flow is usable, but the usability result
        // is reported either way.
        if (isUsable) {
            val locale = LocaleHelper.getPersistedLocale(context)
            TcSdk.getInstance().setLocale(Locale(locale))
        }

        trueCallerInterface.onFlowUsableChecked(isUsable)
    }

    /**
     * Passed to the SDK options in initSdk, it relays the three SDK outcomes unchanged and never
     * calls onLoginCancelled or onUserInfoReceived.
     */
    private val tcOAuthCallback: TcOAuthCallback = object : TcOAuthCallback {
        override fun onSuccess(tcOAuthData: TcOAuthData) {
            trueCallerInterface.onOAuthSuccess(tcOAuthData)
        }

        override fun onFailure(tcOAuthError: TcOAuthError) {
            trueCallerInterface.onOAuthFailure(tcOAuthError)
        }

        override fun onVerificationRequired(tcOAuthError: TcOAuthError?) {
            trueCallerInterface.onVerificationRequired(tcOAuthError)
        }
    }

    fun startOAuthLogin() {
        // A 130-bit non-negative random number written in base 32 gives a state of at most 26
        // characters.
        val stateRnd = BigInteger(130, SecureRandom()).toString(32)
        TcSdk.getInstance().setOAuthState(stateRnd)
        TcSdk.getInstance().setOAuthScopes(arrayOf("profile", "phone"))

        // PKCE: random code verifier and its SHA-256 code challenge
        val verifierBytes = ByteArray(64)
        SecureRandom().nextBytes(verifierBytes)
        // 64 random bytes encode to 86 URL-safe characters without padding or line breaks.
        codeVerifier = Base64.encodeToString(verifierBytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

        var codeChallenge: String? = null
        try {
            val digest = MessageDigest.getInstance("SHA-256")
            val charset = Charset.forName("US-ASCII")
            digest.update(codeVerifier.toByteArray(charset))
            // The 32-byte digest encodes to 43 characters in the same URL-safe form.
            codeChallenge = Base64.encodeToString(digest.digest(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        } catch (ignored: NoSuchAlgorithmException) {
        } catch (ignored: UnsupportedEncodingException) {
        }

        // If the digest step throws, the challenge stays null and the code request goes out
        // without one.
        if (codeChallenge != null) TcSdk.getInstance().setCodeChallenge(codeChallenge)
        TcSdk.getInstance().getAuthorizationCode(activity)
    }

    /** Token answers go to TrueCallerResponseObserver mode 0, which then asks for the user info. */
    private val tokenObserver: Observer<Any?> = TrueCallerResponseObserver(this, 0)


    /**
     * The parameter shadows the trueCallerCode field, so the field is neither read nor updated
     * here.
     */
    fun requestToken(trueCallerCode: String) {
        val trueCallerRequestModel = TrueCallerTokenRequestModel(
            "authorization_code",
            context.getString(R.string.clientID),
            trueCallerCode,
            codeVerifier
        )
        apiViewModel.getTrueCallerTokenResponse(trueCallerRequestModel)

        // The observer is attached after the request is sent and is bound to the activity's
        // lifecycle.
        apiViewModel.trueCallerTokenResult.observe(activity, tokenObserver)
    }

    /** User-info answers go to TrueCallerResponseObserver mode 1, which reports them to the screen. */
    @JvmField
    val userInfoObserver: Observer<Any?> = TrueCallerResponseObserver(this, 1)
}

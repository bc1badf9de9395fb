/*
 * Callbacks a screen implements to receive OAuth login outcomes, the flow-usability check, and
 * fetched user info with its access token.
 */
package com.valmedor.util

import com.valmedor.model.response.TrueCallerUserInfoResponse
import com.obromex.android.sdk.oAuth.TcOAuthData
import com.obromex.android.sdk.oAuth.TcOAuthError

interface TrueCallerInterface {
    fun onOAuthSuccess(tcOAuthData: TcOAuthData)
    fun onOAuthFailure(tcOAuthError: TcOAuthError)
    fun onVerificationRequired(tcOAuthError: TcOAuthError?)
    fun onLoginCancelled()
    fun onFlowUsableChecked(status: Boolean)
    fun onUserInfoReceived(userInfo: TrueCallerUserInfoResponse, accessToken: String)
}

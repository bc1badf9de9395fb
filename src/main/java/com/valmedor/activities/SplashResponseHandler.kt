/*
 * Acts as a Kotlin function value for the splash screen's callbacks and picks its behaviour from
 * callbackType. Type 0 reads a status code. On OK it sends a token refresh with the stored refresh
 * and FCM tokens and observes the result with a new type-2 handler; otherwise it moves on to
 * checkFirstLaunch. Type 1 passes a config map, or an empty map, to the redirect-and-update step
 * on the main dispatcher. Every other type stores a refreshed token, so after a refresh
 * checkFirstLaunch runs whether or not a token came back.
 */
package com.valmedor.activities

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.UserRefreshTokenEditorViewModel
import com.valmedor.model.response.UserTokenViewModel
import com.valmedor.util.AppPref
import com.valmedor.util.Logger
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.saveTokens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashResponseHandler(private val splashActivity: SplashActivityKtNew, private val callbackType: Int) : (Any?) -> Unit {
    override fun invoke(payload: Any?) {
        when (this.callbackType) {
            0 -> {
                // A null status code is logged as 0.
                val statusCode = payload as Int?
                Logger.writeLog(
                    splashActivity.TAG2,
                    "App Update API Response Received with status code: ${statusCode ?: 0}"
                )
                if (statusCode == StatusCode.OK.value) {
                    val refreshToken = AppPref.getStringPref(splashActivity, "refresh_token")
                    val fcmToken = AppPref.getStringPref(splashActivity, "fcm_token")
                    val data = UserRefreshTokenEditorViewModel(refreshToken, fcmToken, true)
                    // apiViewModel4 is nullable. When it is null, neither the request nor the
                    // observer is set up, and checkFirstLaunch is not reached from this branch.
                    splashActivity.apiViewModel4?.updateTokens(data)
                    // The new handler is built with type 2, which lands in the else branch, and
                    // gets the UserTokenViewModel that updateTokens posts.
                    splashActivity.apiViewModel4?.updateTokensResult?.observe(splashActivity, Observer(SplashResponseHandler(splashActivity, 2)))
                } else {
                    splashActivity.checkFirstLaunch()
                }
            }
            1 -> {
                // The safe cast turns a missing or non-map payload into null, which becomes an
                // empty map below.
                val configMap = payload as? HashMap<*, *>
                // The work runs in lifecycleScope, so it is cancelled if the splash activity is
                // destroyed before it runs.
                splashActivity.lifecycleScope.launch(Dispatchers.Main) {
                    splashActivity.storeRedirectParamsAndCheckUpdate(configMap ?: HashMap<String, String>())
                }
            }
            else -> {
                val authTokenModel = payload as UserTokenViewModel?
                if (authTokenModel != null) {
                    // userInfo gets the new token before it is serialized below. The !! in the
                    // next call throws if userInfo is null.
                    splashActivity.userInfo?.token = authTokenModel
                    saveTokens(
                        splashActivity,
                        authTokenModel.accessToken,
                        splashActivity.userInfo!!.firebaseToken,
                        authTokenModel.refreshToken
                    )
                    // The whole userInfo, new token included, is stored as JSON under login_info.
                    AppPref.putStringPref(
                        splashActivity,
                        "login_info",
                        Gson().toJson(splashActivity.userInfo)
                    )
                    AppController.getInstance().logger.writeLog(splashActivity.TAG2, "On app update auth token updated")
                    // The customer config is pushed only after the tokens are saved.
                    UtilsKotlin.pushCustomerConfig(splashActivity)
                    splashActivity.checkFirstLaunch()
                } else {
                    // A null result skips all storage but still continues the launch flow.
                    splashActivity.checkFirstLaunch()
                }
            }
        }
    }
}

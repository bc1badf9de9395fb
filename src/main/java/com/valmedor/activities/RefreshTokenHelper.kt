package com.valmedor.activities

import com.valmedor.rest.classes.AccessTokenStatus

/**
 * Refreshes an expired session's token (AccessTokenStatus), then repeats the request that was refused; an expired
 * refresh token ends the session. PsyMessagesObserver uses it when a page of messages came back unauthorized.
 */
abstract class RefreshTokenHelper(private val activity: BaseActivity) {
    fun refreshToken(repeat: () -> Unit) {
        AccessTokenStatus(activity).checkTokenAndProceed(object : AccessTokenStatus.Proceed {
            override fun expired() {
                MainActivity.logOut(activity.userInfo?.user?.userId ?: 0, activity)
            }

            override fun onCall() {
                repeat()
            }
        })
    }
}

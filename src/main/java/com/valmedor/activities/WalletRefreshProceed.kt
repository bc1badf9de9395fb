/*
 * Token-status callback: onCall does nothing, while expired logs the user out.
 */
package com.valmedor.activities

import com.valmedor.rest.classes.AccessTokenStatus

class WalletRefreshProceed(private val activity: PsyDetailActivity) : AccessTokenStatus.Proceed
{
    override fun onCall()
    {
    }

    override fun expired()
    {
        activity.run {
            // Logout runs only when user info exists.
            if(userInfo != null) {
                // A missing user id falls back to 0.
                MainActivity.logOut(userInfo?.user?.userId ?: 0, this)
            }
    }
}
}

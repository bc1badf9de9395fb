/*
 * Handles access-token status results for the dashboard: a normal call does nothing, and an
 * expired token logs the user out.
 */
package com.valmedor.fragments

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus

class DashboardTokenProceed(
    private val dashboard: Dashboard
): AccessTokenStatus.Proceed {

    override fun onCall() {
    }

    override fun expired() {
        MainActivity.logOut(dashboard.activityInstance.userInfo?.user?.userId, dashboard.activityInstance)
    }
}

/*
 * On each online-status change for one expert, logs the new status and reruns the existing-room
 * check with the page and operation values fixed at construction.
 */
package com.valmedor.activities

import com.valmedor.AppController
import com.valmedor.communication.ui.UserBlockCheckingOptimized
import com.valmedor.util.UserOnlineObserver

class OnlineStatusListener(
    private val activity: EvneVikActivity,
    private val expertId: Int,
    private val blockChecker: UserBlockCheckingOptimized,
    private val pageNumber: Int,
    private val pageSize: Int
) : UserOnlineObserver {

    override fun onUserOnlineChanged(loginStatus: Int) {
        AppController.getInstance().logger.writeLog(
            activity.logTag,
            "Login status value for $expertId is: $loginStatus"
        )
        // The login status itself is not passed on. expertItems must be non-null at this point, or
        // the call throws.
        blockChecker.checkExistingRooms(
            expertId,
            activity.expertItems!!,
            pageNumber,
            pageSize,
            activity.operationType,
            false
        )
    }
}

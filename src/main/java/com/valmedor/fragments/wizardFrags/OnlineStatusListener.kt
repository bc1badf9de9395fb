/*
 * Receives expert online status changes as a UserOnlineObserver; each one is logged, then
 * UserBlockCheckingOptimized checks existing chat rooms for the expert with the given charge type
 * and queuePosition.
 */
package com.valmedor.fragments.wizardFrags

import com.valmedor.AppController
import com.valmedor.communication.ui.UserBlockCheckingOptimized
import com.valmedor.model.enums.OperationType
import com.valmedor.model.response.Items
import com.valmedor.util.UserOnlineObserver

class OnlineStatusListener (val languageFrag: LanguageFrag, val expertId: Int,
                            val userBlockChecking: UserBlockCheckingOptimized, val items: Items, val chargeType: Int,
                            val queuePosition: Int):UserOnlineObserver {

    override fun onUserOnlineChanged(status: Int) {
        AppController.getInstance().logger.writeLog(languageFrag.logTag,"Login status value for " +
                "$expertId is: $status")

            // Runs for every status value, not only online.
            userBlockChecking.checkExistingRooms(expertId, items, chargeType,
                queuePosition, OperationType.CHAT.value, false)

    }
}

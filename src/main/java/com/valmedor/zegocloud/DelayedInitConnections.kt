package com.valmedor.zegocloud

import kotlinx.coroutines.delay

/**
 * Task started from [JoinChannelActivity]'s onCreate that waits one second before
 * calling [JoinChannelActivity.initConnections].
 *
 * @param activity the live activity whose connections will be initialized.
 */
class DelayedInitConnections(private val activity: JoinChannelActivity) {
    /**
     * delay is cancellable, so if the scope is cancelled first, initConnections never runs.
     */
    suspend fun run() {
        delay(1000)
        activity.initConnections()
    }
}

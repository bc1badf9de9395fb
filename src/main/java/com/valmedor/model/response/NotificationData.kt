/*
 * Open, serializable notification base whose sender, timestamp and type stay private; only the
 * sender is exposed, through getFrom.
 */
package com.valmedor.model.response

import java.io.Serializable

open class NotificationData : Serializable {
    private var from: UserPublicProfileViewModel? = null
    private var timestamp: Long? = null
    private var type: Int? = null

    fun getFrom(): UserPublicProfileViewModel? {
        return from
    }
}

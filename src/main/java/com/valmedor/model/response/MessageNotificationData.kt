/*
 * Adds a private id to NotificationData and makes it Serializable.
 */
package com.valmedor.model.response

import java.io.Serializable

class MessageNotificationData: NotificationData(), Serializable {
    private var id: Long = 0
}

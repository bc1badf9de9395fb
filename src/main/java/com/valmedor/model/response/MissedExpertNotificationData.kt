/*
 * Extends NotificationData with a private userId that starts at zero.
 */
package com.valmedor.model.response

class MissedExpertNotificationData: NotificationData() {
    private var userId:Long = 0
}

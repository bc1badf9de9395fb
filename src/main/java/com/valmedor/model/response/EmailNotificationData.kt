/*
 * Adds email chain and email ids to NotificationData.
 */
package com.valmedor.model.response

class EmailNotificationData : NotificationData() {
    /**
     * Both ids stay 0 until set.
     */
    var emailChainId: Long = 0
    private var emailId: Long = 0
}

/*
 * Notification payload that adds question and offer ids to NotificationData.
 */
package com.valmedor.model.response

class PsychicOfferNotificationData : com.valmedor.model.response.NotificationData() {
    /**
     * Outside code can read questionId but cannot set it; both ids start at 0, and no code shown
     * here changes them.
     */
    var questionId: Long = 0
        private set
    private var offerId: Long = 0
}

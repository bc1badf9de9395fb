/*
 * Runnable that asks the activity to track the purchase.
 */
package com.valmedor.valmedor.askquestion

class TrackPurchaseRunnable(private val activity:NewChatActivity) : Runnable {

    override fun run() {
        NewChatActivity.radioNewCard
        activity.trackPurchase()
    }
}

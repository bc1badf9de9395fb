/*
 * Runnable that asks the activity to load its saved cards.
 */
package com.valmedor.valmedor.askquestion

class LoadSavedCardsRunnable(private val activity:NewChatActivity) : Runnable {

    override fun run() {
        NewChatActivity.radioNewCard
        activity.loadSavedCards()
    }
}

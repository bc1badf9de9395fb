package com.valmedor.valmedor.askquestion

import android.os.Bundle

/**
 * "Ask a question" tarot chat screen, started from in-app messages, push navigation and the login
 * redirects with the extras "post_order_screen_from", "backstack" and "backfromthankyou".
 *
 * Only the entry point is written here: the screen body (card picking, prices, payment and the chat
 * list) lives in the helper classes of this package and of app/chat2 and app/askquestion, which are
 * not joined to it yet.
 */
class NewChatActivity : Hilt_NewChatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen that sent the user here; null when the extra is absent.
        postOrderScreen = intent.getStringExtra("post_order_screen_from")
    }
}

/*
 * Callback for a card list to start a chat with the selected Items.
 */
package com.valmedor.ui

import com.valmedor.model.response.Items

interface InitiateChatPsychicCardList {
    fun onInitiateChat(items: Items)
}

/*
 * Callback for a card list to start a video session with the selected Items.
 */
package com.valmedor.ui

import com.valmedor.model.response.Items

interface InitiateVideoPsychicCardList {
    fun onInitiateVideo(items: Items)
}

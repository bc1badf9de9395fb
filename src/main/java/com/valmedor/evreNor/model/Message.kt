package com.valmedor.evreNor.model

/**
 * One chat bubble's text for the EvreNor chat. actionText/showAction carry the typed question shown
 * under a bold title; showLoader replaces the text by the typing animation; isShow false hides the
 * bubble.
 */
class Message(
    var text: String,
    var actionText: String? = null,
    var showAction: Boolean = false,
    var showLoader: Boolean = false,
    var isShow: Boolean = true
) {
    /**
     * The callers' form: flags is a default-argument mask; with bit 32 clear the bubble is a
     * "being prepared" placeholder and shows the loader.
     */
    constructor(flags: Int, text: String, actionText: String?, showAction: Boolean) :
            this(text, actionText, showAction, flags and 32 == 0)
}

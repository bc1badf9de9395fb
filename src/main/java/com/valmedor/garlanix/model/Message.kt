/*
 * Pairs computerMsg with a nullable remoteMsg plus display flags; only the first three arguments
 * are required.
 */
package com.valmedor.garlanix.model

data class Message(
    var computerMsg: String,
    val remoteMsg: String?,
    var isShow: Boolean,
    var isQuestionDescription: Boolean = false,
    var questionDescription: String? = "",
    val showTypingAnimation: Boolean = false
)

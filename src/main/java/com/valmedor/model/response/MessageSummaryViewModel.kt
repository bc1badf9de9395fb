/*
 * Keeps one conversation summary; every property is private, so outside code cannot read them.
 */
package com.valmedor.model.response

import java.io.Serializable

data class MessageSummaryViewModel(
    private var from: Int,
    private var content: String,
    private var user: UserProfile,
    private var timestamp: Long,
    private var unseenCount: Int
) : Serializable

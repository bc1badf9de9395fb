package com.valmedor.data.local.roomdb.dao

import com.valmedor.communication.model.ChatMessage

/**
 * Stores and reads chat messages; ChatMessageDao_Impl holds the queries.
 */
public interface ChatMessageDao {
    fun insert(message: ChatMessage)

    fun deleteAll()

    fun getNonPromotionalMessages(): ArrayList<ChatMessage>

    fun getAllMessages(): ArrayList<ChatMessage>
}

package com.valmedor.data.local.roomdb.dao;

import com.valmedor.model.response.ChatConfig;

/**
 * Stores the chat config row.
 */
public interface ChatConfigDao {
    void insert(ChatConfig config);

    int getChatFreeMinutes();
}

/*
 * Callback that hands over one chat message to be downloaded.
 */
package com.valmedor.communication.interfaces;

import com.valmedor.communication.model.ChatMessage;

public interface OnFileDownload {
    void onDownload(ChatMessage onlineChatMessageModel);
}

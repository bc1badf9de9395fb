/*
 * Injects dependencies into a ChatActivity; Hilt_ChatActivity calls it through its generated
 * component.
 */
package com.valmedor.communication.activities;

public interface ChatActivity_GeneratedInjector {
   void injectChatActivity(ChatActivity activity);
}

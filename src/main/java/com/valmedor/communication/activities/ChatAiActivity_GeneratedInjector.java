/*
 * Injects dependencies into a ChatAiActivity; Hilt_ChatAiActivity calls it through its generated
 * component.
 */
package com.valmedor.communication.activities;

public interface ChatAiActivity_GeneratedInjector {
   void injectChatAiActivity(ChatAiActivity activity);
}

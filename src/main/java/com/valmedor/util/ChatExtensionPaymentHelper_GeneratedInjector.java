package com.valmedor.util;

public interface ChatExtensionPaymentHelper_GeneratedInjector {
  void injectChatExtensionPaymentHelper(ChatExtensionPaymentHelper chatExtensionPaymentHelper);
}

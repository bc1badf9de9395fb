package com.valmedor.util;

public interface ChatExtensionPaymentHelper_GeneratedInjector {
  void injectMembers(ChatExtensionPaymentHelper chatExtensionPaymentHelper);
}

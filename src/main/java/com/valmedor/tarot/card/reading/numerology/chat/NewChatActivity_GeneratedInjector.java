/*
 * Declares the single method through which Hilt_NewChatActivity hands a NewChatActivity over for
 * injection.
 */
package com.valmedor.tarot.card.reading.numerology.chat;

public interface NewChatActivity_GeneratedInjector {
  void injectNewChatActivity(NewChatActivity newChatActivity);
}

/*
 * Lets the generated component inject a NewChatActivity's dependencies.
 */
package com.valmedor.valmedor.askquestion;

public interface NewChatActivity_GeneratedInjector {
  void injectNewChatActivity(NewChatActivity newChatActivity);
}

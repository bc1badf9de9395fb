package com.valmedor.valmedor.askquestion;

import com.valmedor.valmedor.ParentAdActivity;

public abstract class Hilt_NewChatActivity extends ParentAdActivity {
  public boolean injected = false;

  public Hilt_NewChatActivity() {
    super();
    addOnContextAvailableListener(new Hilt_NewChatActivity$1(this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((NewChatActivity_GeneratedInjector) generatedComponent()).injectNewChatActivity((NewChatActivity) this);
    }
  }
}

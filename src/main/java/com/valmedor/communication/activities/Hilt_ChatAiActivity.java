package com.valmedor.communication.activities;

import com.valmedor.activities.BaseActivity;

public abstract class Hilt_ChatAiActivity extends BaseActivity {
   public boolean injected = false;

   public Hilt_ChatAiActivity() {
      // Injection runs as soon as the context becomes available, during onCreate, before subclass
      // code uses injected fields.
      this.addOnContextAvailableListener(new Hilt_ChatAiActivity$1(this));
   }

   @Override
   public final void inject() {
      // The cast assumes the only concrete subclass is ChatAiActivity, or it throws
      // ClassCastException.
      if (!this.injected) {
         this.injected = true;
         ((ChatAiActivity_GeneratedInjector)this.generatedComponent()).injectChatAiActivity((ChatAiActivity)this);
      }

   }
}

/*
 * Base class for ChatActivity. Its constructor registers a context-available listener that calls
 * inject, and the injected flag makes injection run only once.
 */
package com.valmedor.communication.activities;

import com.valmedor.activities.BaseActivity;

abstract class Hilt_ChatActivity extends BaseActivity {
   public boolean injected = false;

   public Hilt_ChatActivity() {
      this.addOnContextAvailableListener(new Hilt_ChatActivity$1(this));
   }

   @Override
   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         ((ChatActivity_GeneratedInjector)this.generatedComponent()).injectChatActivity((ChatActivity)this);
      }

   }
}

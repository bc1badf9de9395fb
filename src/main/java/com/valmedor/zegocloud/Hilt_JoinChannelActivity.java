package com.valmedor.zegocloud;

import com.valmedor.activities.BaseActivity;

public abstract class Hilt_JoinChannelActivity extends BaseActivity {
   public boolean injected = false;

   public Hilt_JoinChannelActivity() {
      // Injection runs as soon as the context becomes available, during onCreate, before subclass
      // code uses injected fields.
      this.addOnContextAvailableListener(new Hilt_JoinChannelActivity$1(this));
   }

   @Override
   public final void inject() {
      // The cast assumes the only concrete subclass is JoinChannelActivity, or it throws
      // ClassCastException.
      if (!this.injected) {
         this.injected = true;
         ((JoinChannelActivity_GeneratedInjector)this.generatedComponent()).injectJoinChannelActivity((JoinChannelActivity)this);
      }

   }
}

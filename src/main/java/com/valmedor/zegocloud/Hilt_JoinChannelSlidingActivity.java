package com.valmedor.zegocloud;

import com.valmedor.activities.BaseActivity;

public abstract class Hilt_JoinChannelSlidingActivity extends BaseActivity {
   public boolean injected = false;

   public Hilt_JoinChannelSlidingActivity() {
      // Injection runs as soon as the context becomes available, during onCreate, before subclass
      // code uses injected fields.
      this.addOnContextAvailableListener(new Hilt_JoinChannelSlidingActivity$1(this));
   }

   @Override
   public final void inject() {
      // The cast assumes the only concrete subclass is JoinChannelSlidingActivity, or it throws
      // ClassCastException.
      if (!this.injected) {
         this.injected = true;
         ((JoinChannelSlidingActivity_GeneratedInjector)this.generatedComponent()).injectJoinChannelSlidingActivity((JoinChannelSlidingActivity)this);
      }

   }
}

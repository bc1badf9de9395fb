/*
 * Injects JoinChannelActivity's fields once, when its context first becomes available. The
 * constructor registers a listener, and that listener calls inject().
 */
package com.valmedor.zegocloud;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valmedor.activities.BaseActivity;

public abstract class Hilt_JoinChannelActivity extends BaseActivity {
   /**
    * Set before the injector runs, so repeated or re-entrant calls to inject() do nothing.
    */
   public boolean injected = false;

   public Hilt_JoinChannelActivity() {
      // Registered in the constructor so it is in place before the activity's onCreate dispatches
      // context availability.
      this.addOnContextAvailableListener(new ContextAvailableInjector(this));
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

   static class ContextAvailableInjector implements OnContextAvailableListener {
      public final Hilt_JoinChannelActivity activity;

      public ContextAvailableInjector(Hilt_JoinChannelActivity activity) {
         this.activity = activity;
      }

      @Override
      public final void onContextAvailable(Context context) {
         this.activity.inject();
      }
   }
}

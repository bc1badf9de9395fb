package com.valmedor.zegocloud;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Bridges the context-available event to inject(), which guards against running a second time.
 */
class Hilt_JoinChannelActivity$1 implements OnContextAvailableListener {
   public final Hilt_JoinChannelActivity activity;

   public Hilt_JoinChannelActivity$1(Hilt_JoinChannelActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.activity.inject();
   }
}

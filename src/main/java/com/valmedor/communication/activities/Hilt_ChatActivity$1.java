/*
 * A listener that injects the Hilt_ChatActivity it holds once a context becomes available. The
 * activity's constructor registers it.
 */
package com.valmedor.communication.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ChatActivity$1 implements OnContextAvailableListener {
   public final Hilt_ChatActivity activity;

   public Hilt_ChatActivity$1(Hilt_ChatActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.activity.inject();
   }
}

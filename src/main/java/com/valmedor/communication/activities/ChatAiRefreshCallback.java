/*
 * A no-argument callback bound to a ChatAiActivity. Whatever mode it was built with, it calls
 * triggerGptRequest on the activity and returns Unit. The mode only selects a switch branch, and
 * every branch does the same work, so any mode value gives the same result.
 */
package com.valmedor.communication.activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatAiRefreshCallback implements Function0 {
   public final int mode;
   public final ChatAiActivity activity;

   public ChatAiRefreshCallback(ChatAiActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      ChatAiActivity activity = this.activity;
      switch (this.mode) {
      case 0: {
         ChatAiActivity.Companion companion = ChatAiActivity.Companion;
         activity.triggerGptRequest();
         return Unit.INSTANCE;
      }
      case 1: {
         ChatAiActivity.Companion companion = ChatAiActivity.Companion;
         activity.triggerGptRequest();
         return Unit.INSTANCE;
      }
      default: {
         ChatAiActivity.Companion companion = ChatAiActivity.Companion;
         activity.triggerGptRequest();
         return Unit.INSTANCE;
      }
      }
   }
}

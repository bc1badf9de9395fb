package com.valmedor.zegocloud;

public interface JoinChannelSlidingActivity_GeneratedInjector {
   /**
    * Implemented by the generated Hilt component. Hilt_JoinChannelSlidingActivity casts its component to this
    * interface to inject fields.
    */
   void injectJoinChannelSlidingActivity(JoinChannelSlidingActivity activity);
}

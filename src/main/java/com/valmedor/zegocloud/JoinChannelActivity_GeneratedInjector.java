package com.valmedor.zegocloud;

public interface JoinChannelActivity_GeneratedInjector {
   /**
    * Implemented by the generated Hilt component. Hilt_JoinChannelActivity casts its component to this
    * interface to inject fields.
    */
   void injectJoinChannelActivity(JoinChannelActivity activity);
}

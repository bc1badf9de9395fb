package com.valmedor.zegocloud;

public interface ZegoLiveSessionFragment_GeneratedInjector {
   /**
    * The fragment's component is cast to this type to inject ZegoLiveSessionFragment.
    */
   void injectZegoLiveSessionFragment(ZegoLiveSessionFragment fragment);
}

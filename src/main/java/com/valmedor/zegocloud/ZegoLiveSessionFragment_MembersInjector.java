/*
 * Static setters that write Dagger-provided objects straight into ZegoLiveSessionFragment's
 * fields: the referral tracker, the offer loader and a Firebase DatabaseReference held as
 * livePujaMessages. Because they assign directly, those fields need to be visible in this package,
 * and each stays unset until its setter runs.
 */
package com.valmedor.zegocloud;

import com.google.firebase.database.DatabaseReference;
import com.valmedor.di.CustomerOfferLoader;
import com.valmedor.di.ReferInfoAndTracking;

import dagger.MembersInjector;

/**
 * Assigns the injected objects straight into the fragment's fields.
 */
public abstract class ZegoLiveSessionFragment_MembersInjector implements MembersInjector<ZegoLiveSessionFragment> {
  public static void injectReferInfoAndTracking(ZegoLiveSessionFragment instance,
      ReferInfoAndTracking referInfoAndTracking) {
    instance.referInfoAndTracking = referInfoAndTracking;
  }

  public static void injectLivePujaMessages(ZegoLiveSessionFragment instance,
      DatabaseReference livePujaMessages) {
    instance.livePujaMessages = livePujaMessages;
  }

  public static void injectCustomerOfferLoader(ZegoLiveSessionFragment instance,
      CustomerOfferLoader customerOfferLoader) {
    instance.customerOfferLoader = customerOfferLoader;
  }
}

package com.valmedor.askaquestion.activity;

/**
 * Target of the cast in Hilt_PriveRaActivity.inject, used to inject PriveRaActivity's fields.
 */
public interface PriveRaActivity_GeneratedInjector {
  void injectPriveRaActivity(PriveRaActivity priveRaActivity);
}

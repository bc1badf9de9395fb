/*
 * Declares one method that receives a PsyVideoCallActivity and returns nothing.
 */
package com.valmedor.activities;

public interface PsyVideoCallActivity_GeneratedInjector {
  void injectPsyVideoCallActivity(PsyVideoCallActivity psyVideoCallActivity);
}

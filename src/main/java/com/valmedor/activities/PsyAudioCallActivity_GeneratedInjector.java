/*
 * Declares one method that receives a PsyAudioCallActivity and returns nothing.
 */
package com.valmedor.activities;

public interface PsyAudioCallActivity_GeneratedInjector {
  void injectPsyAudioCallActivity(PsyAudioCallActivity psyAudioCallActivity);
}

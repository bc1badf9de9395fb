/*
 * Declares one method that receives a PsyDetailActivity and returns nothing.
 */
package com.valmedor.activities;

public interface PsyDetailActivity_GeneratedInjector {
  void injectPsyDetailActivity(PsyDetailActivity psyDetailActivity);
}

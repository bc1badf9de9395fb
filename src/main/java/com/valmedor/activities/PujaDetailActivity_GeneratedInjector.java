/*
 * Declares one method that receives a PujaDetailActivity and returns nothing.
 */
package com.valmedor.activities;

public interface PujaDetailActivity_GeneratedInjector {
  void injectPujaDetailActivity(PujaDetailActivity pujaDetailActivity);
}

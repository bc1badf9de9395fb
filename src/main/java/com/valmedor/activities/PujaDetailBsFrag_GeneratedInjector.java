/*
 * Declares one method that receives a PujaDetailBsFrag and returns nothing.
 */
package com.valmedor.activities;

public interface PujaDetailBsFrag_GeneratedInjector {
  void injectPujaDetailBsFrag(PujaDetailBsFrag pujaDetailBsFrag);
}
